package io.github.midaria.madrid2flip;

import com.valvidex.madridsubscreen.RearScreenNotifyReceiver;

/**
 * 应用包装类：仅继承 RearScreenNotifyReceiver。
 */
public class NoticeReceiver extends RearScreenNotifyReceiver {
}
