/*
 * Provides helpers that change an activity window's full-screen flag, its navigation and status
 * bar system UI bits, edge-to-edge fitting, and the root view's top padding. The system UI helpers
 * read the decor view's current systemUiVisibility and set or clear a single bit, so other bits
 * stay as they were.
 */
package com.braberio.watermelon.core.base.utils

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat

object BarUtils {


    /**
     * 设置或取消页面全屏
     * @param show true 退出全屏，false 全屏
     */
    fun setFullScreen(act: Activity, show: Boolean) {
        // The meaning is inverted: show = true leaves full screen and show = false enters it.
        if (show) {  //退出全屏
            act.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {    //全屏
            act.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }


    }

    /**
     * 隐藏或显示导航栏
     * @param show 为true，显示导航栏，false 隐藏
     */
    fun setHideNavigation(act: Activity, show: Boolean) {
        val decorView = act.window.decorView
        val originSystemUiFlags = decorView.systemUiVisibility
        // Using inv() with and clears only the hide-navigation bit, while or sets it. No other
        // bits change.
        decorView.systemUiVisibility =
            if (show) originSystemUiFlags and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv() else originSystemUiFlags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     *  设置浅色状态栏
     * @param value true=浅色状态栏（深色图标），false=取消浅色状态栏
     */
    fun setLightStatusBar(act: Activity, value: Boolean) {
        val decorView = act.window.decorView
        val originSystemUiFlags = decorView.systemUiVisibility
        // value = true sets the light-status-bar bit, and value = false clears only that bit.
        decorView.systemUiVisibility = if (value) originSystemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else originSystemUiFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

    }


    /**
     * 关闭 decorFitsSystemWindows
     */
    fun disableFitsSystemWindows(act: Activity){
        // With false, the window content is laid out behind the system bars instead of being inset
        // from them.
        WindowCompat.setDecorFitsSystemWindows(act.window, false)

    }

    fun applyStatusBarPadding(activity: Activity, rootView: View) {
        // The status bar height is looked up by name from the platform's dimen resources.
        // getIdentifier returns 0 when the resource is absent, so the height stays 0 and the
        // padding is unchanged.
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (resourceId > 0) {
            statusBarHeight = activity.resources.getDimensionPixelSize(resourceId)
        }
        // The height is added to the current top padding. For example, a top padding of 10 px and
        // a bar of 63 px give 73 px, so each further call adds the bar height again.
        rootView.setPadding(
            rootView.paddingLeft,
            rootView.paddingTop + statusBarHeight,
            rootView.paddingRight,
            rootView.paddingBottom
        )
    }

}
