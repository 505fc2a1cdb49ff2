/*
 * Turns a rear-screen toggle broadcast into user feedback: the enabled extra picks a title and
 * text, a low-importance notification shows them, and a Toast repeats the title. The two outputs
 * sit in separate try blocks, so a failure posting the notification does not stop the Toast.
 * Broadcasts with any other action are dropped.
 */
package com.valvidex.madridsubscreen;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import io.github.midaria.madrid2flip.R;

/**
 * 接收背屏切换广播，把"背屏已唤起/已关闭"的
 * 状态以系统通知 + Toast 形式呈现给用户。
 */
public class RearScreenNotifyReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFY_REAR_TOGGLED =
            "com.valvidex.madridsubscreen.ACTION_NOTIFY_REAR_TOGGLED";
    public static final String EXTRA_ENABLED = "enabled";

    private static final String CHANNEL_ID = "madrid_rear_backtap_status";
    /**
     * A fixed id means each new broadcast replaces the previous notification instead of stacking
     * another one.
     */
    private static final int NOTIFY_ID = 1801;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) return;
        if (!ACTION_NOTIFY_REAR_TOGGLED.equals(intent.getAction())) return;
        // A missing extra counts as enabled, so a bare broadcast reports the screen as raised.
        boolean enabled = intent.getBooleanExtra(EXTRA_ENABLED, true);
        String title = enabled ? "小米 18 背屏已唤起" : "小米 18 背屏已关闭";
        String text = enabled
                ? "轻敲背面触发成功 · 双击下方区域或合盖可退出"
                : "已恢复 MIX Flip 2 默认外屏状态";
        // 1) 系统通知
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                // The channel is created on every receive; recreating an existing channel ID does
                // not add a second channel.
                NotificationChannel ch = new NotificationChannel(
                        CHANNEL_ID, "背屏唤起通知", NotificationManager.IMPORTANCE_LOW);
                ch.setShowBadge(false);
                nm.createNotificationChannel(ch);
                Notification.Builder nb = new Notification.Builder(context, CHANNEL_ID);
                // The notification removes itself after 3000 ms, or sooner if tapped because of
                // auto-cancel.
                nb.setSmallIcon(R.drawable.ic_subscreen_tile)
                  .setContentTitle(title)
                  .setContentText(text)
                  .setAutoCancel(true)
                  .setTimeoutAfter(3000);
                nm.notify(NOTIFY_ID, nb.build());
            }
        } catch (Throwable ignored) {}
        // 2) Toast（短暂弹出，与通知同步）
        try {
            // A Toast needs a thread with a Looper, so it is posted to the main looper rather than
            // shown from the receiving thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast.makeText(context.getApplicationContext(), title, Toast.LENGTH_SHORT).show();
            });
        } catch (Throwable ignored) {}
    }
}
