/*
 * Routes each Xposed package load to one hook installer chosen by the package name, handing it the
 * loaded app's class loader so the installer can resolve that process's classes. Loads in the
 * system server go to UnfoldOuterDisplayHook, and six app packages go to separate
 * SubscreenCenterHook entry points. Any other package is ignored, and the branches share no state.
 */
package com.valvidex.madridsubscreen;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

/**
 * Xposed 模块入口：按首个应用的包名分发到对应的 Hook 安装方法，
 * system_server（"android"/"system"）安装 UnfoldOuterDisplayHook。
 */
public final class MadridSubscreenModule implements IXposedHookLoadPackage {

    private static final String TAG = "MadridSubscreen";

    @Override
    public void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam) {
        // Only the first application loaded into a process passes, so a process that later loads
        // extra packages does not trigger a second install; a null parameter is ignored as well.
        if (lpparam == null || !lpparam.isFirstApplication) return;
        String pkg = lpparam.packageName;
        // The system server reports the package name "android"; "system" is accepted too and takes
        // the same branch.
        if ("android".equals(pkg) || "system".equals(pkg)) {
            XposedBridge.log("MadridSubscreen: loaded in system_server (pkg=" + pkg + ")");
            UnfoldOuterDisplayHook.install(lpparam.classLoader);
        } else if ("com.xiaomi.subscreencenter".equals(pkg)) {
            XposedBridge.log("MadridSubscreen: loaded in com.xiaomi.subscreencenter");
            SubscreenCenterHook.installSubscreenCenter(lpparam.classLoader);
        } else if ("com.android.settings".equals(pkg)) {
            XposedBridge.log("MadridSubscreen: loaded in com.android.settings");
            SubscreenCenterHook.installSettings(lpparam.classLoader);
        } else if ("com.miui.securitycore".equals(pkg)) {
            XposedBridge.log("MadridSubscreen: loaded in com.miui.securitycore");
            SubscreenCenterHook.installSecurityCore(lpparam.classLoader);
        } else if ("com.android.thememanager".equals(pkg)) {
            XposedBridge.log("MadridSubscreen: loaded in com.android.thememanager");
            SubscreenCenterHook.installThemeManager(lpparam.classLoader);
        } else if ("com.miui.fliphome".equals(pkg)) {
            XposedBridge.log("MadridSubscreen: loaded in com.miui.fliphome");
            SubscreenCenterHook.installFlipHome(lpparam.classLoader);
        } else if ("com.android.systemui".equals(pkg)) {
            XposedBridge.log("MadridSubscreen: loaded in com.android.systemui");
            SubscreenCenterHook.installSystemUI(lpparam.classLoader);
        }
    }
}
