/*
 * Changes the status bar of an activity's window: one method makes it transparent with content
 * drawn beneath it, the other turns its icons dark. Call transparencyBar first, because it
 * replaces the decor view's UI flags while statusBarLightMode adds to them.
 */
package com.example.aiinformation.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：透明状态栏（内容延伸到状态栏下面，调用方再用 App.getStatusBarHeight 下移），
 * 以及亮色模式（深色图标）。
 */
public class StatusBarUtil {

    /**
     * 透明状态栏
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag would stop setStatusBarColor from taking effect, so it is
            // cleared and system bar backgrounds are enabled before the color is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Before Lollipop there is no status bar color, so the translucent flag is the way to
            // draw under the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏亮色模式：图标和文字变深色（API 23 起），保留已有的布局标志
     */
    public static void statusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORs in the light flag so the layout flags set by transparencyBar stay.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
