package io.github.midaria.madrid2flip;

import com.valvidex.madridsubscreen.SettingsActivity;

/**
 * 应用包装类：仅继承 com.valvidex.madridsubscreen.SettingsActivity。
 */
public class SettingsLauncher extends SettingsActivity {
}
