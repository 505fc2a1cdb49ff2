/*
 * Quick Settings tile that toggles device state 5 through root shell commands and shows itself
 * active while state 5 is in effect. Clicks and refreshes run on new threads because each su call
 * blocks until its process exits. A click waits 500 ms after its command before re-reading the
 * state, so the tile shows the result.
 */
package com.valvidex.madridsubscreen;

import android.content.Intent;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

/**
 * QS Tile：设备状态为 5 时退出背屏并复位；否则切换到状态 5 并在 display 1 启动 SubScreenLauncher。
 */
public class SubscreenTileService extends TileService {

    @Override
    public void onStartListening() {
        super.onStartListening();
        updateTileState();
    }

    @Override
    public void onClick() {
        super.onClick();
        new Thread(() -> {
            int state = readDeviceState();
            if (state == 5) {
                try { sendBroadcast(new Intent("com.valvidex.madridsubscreen.ACTION_EXIT_REAR_SCREEN")); } catch (Throwable ignored) {}
                runRootCmd("cmd device_state state reset");
            } else {
                // The commands are chained with &&, so the launcher starts on display 1 only after
                // the state change succeeds, with a 0.4 s pause in between.
                runRootCmd("cmd device_state state 5 && sleep 0.4 && am start --display 1 -n com.xiaomi.subscreencenter/.SubScreenLauncher");
            }
            try { Thread.sleep(500); } catch (InterruptedException ignored) {}
            updateTileState();
        }).start();
    }

    private void updateTileState() {
        new Thread(() -> {
            int state = readDeviceState();
            Tile tile = getQsTile();
            if (tile != null) {
                // A failed read returns -1, which shows the tile as inactive.
                tile.setState(state == 5 ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
                tile.setLabel("小米18背屏");  // 强制覆盖
                tile.updateTile();
            }
        }).start();
    }

    private int readDeviceState() {
        try {
            Process p = Runtime.getRuntime().exec(new String[]{"su", "-c", "cmd device_state print-state"});
            // Only one read of at most 32 bytes is parsed; non-numeric output throws, is caught,
            // and yields -1.
            byte[] buf = new byte[32];
            int n = p.getInputStream().read(buf);
            p.waitFor();
            p.destroy();
            if (n > 0) {
                return Integer.parseInt(new String(buf, 0, n).trim());
            }
        } catch (Throwable ignored) {}
        return -1;
    }

    private void runRootCmd(String cmd) {
        try {
            new ProcessBuilder("su", "-c", cmd).inheritIO().start().waitFor();
        } catch (Throwable ignored) {}
    }
}
