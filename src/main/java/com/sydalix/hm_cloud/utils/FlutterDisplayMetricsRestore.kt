/*
 * Records the device's real display density once as a baseline, then writes it back into Resources
 * display metrics after cancelling AutoSize adaptation. applyBaseline does nothing while the
 * baseline is still zero. restore calls initBaseline itself, but ensureFlutterResources depends on
 * an earlier call. restore updates the application resources and also an Activity's own Resources
 * when they differ. Each public entry point catches and logs its own failures.
 */
package com.sydalix.hm_cloud.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import com.blankj.utilcode.util.LogUtils
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig

/**
 * 取消 AutoSize 适配，并把 [android.util.DisplayMetrics] 恢复到记录的基线值。
 */
object FlutterDisplayMetricsRestore {

    private var baselineDensity = 0f
    private var baselineDensityDpi = 0
    private var baselineScaledDensity = 0f

    @Synchronized
    fun initBaseline(context: Context) {
        // Synchronized, with a positive-density guard, so the first successful capture is kept and
        // later calls do nothing even if the display changes.
        if (baselineDensity > 0f) return
        val dm = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealMetrics(dm)
        // Falls back to the application resources' metrics when the real display metrics report no
        // density.
        if (dm.density > 0f) {
            baselineDensity = dm.density
            baselineDensityDpi = dm.densityDpi
            baselineScaledDensity = dm.scaledDensity
        } else {
            val appDm = context.applicationContext.resources.displayMetrics
            baselineDensity = appDm.density
            baselineDensityDpi = appDm.densityDpi
            baselineScaledDensity = appDm.scaledDensity
        }
        LogUtils.d(
            "FlutterDisplayMetricsRestore initBaseline density=$baselineDensity dpi=$baselineDensityDpi"
        )
    }

    private fun applyBaseline(dm: DisplayMetrics) {
        if (baselineDensity <= 0f) return
        dm.density = baselineDensity
        dm.densityDpi = baselineDensityDpi
        dm.scaledDensity = baselineScaledDensity
    }

    /** 取消 AutoSize 适配并应用基线 */
    fun ensureFlutterResources(resources: Resources) {
        runCatching {
            AutoSizeCompat.cancelAdapt(resources)
            applyBaseline(resources.displayMetrics)
        }.onFailure { LogUtils.e("ensureFlutterResources:${it.message}") }
    }

    /**
     * 告知 AutoSize 排除指定的宿主 Activity
     */
    fun excludeFlutterHostFromAutoSize(hostActivity: Activity) {
        runCatching {
            AutoSizeConfig.getInstance()
                .externalAdaptManager
                .addCancelAdaptOfActivity(hostActivity.javaClass)
        }.onFailure { LogUtils.e("excludeFlutterHostFromAutoSize:${it.message}") }
    }

    fun restore(context: Context) {
        runCatching {
            val app = context.applicationContext
            initBaseline(app)
            restoreResources(app.resources)
            if (context is Activity) {
                val actResources = context.resources
                // The identity check skips a second pass when the Activity shares the
                // application's Resources object.
                if (actResources !== context.applicationContext.resources) {
                    restoreResources(actResources)
                }
            }
        }.onFailure { LogUtils.e("FlutterDisplayMetricsRestore.restore:${it.message}") }
    }

    private fun restoreResources(res: Resources) {
        // A cancelAdapt failure is swallowed here so the baseline is still applied.
        runCatching { AutoSizeCompat.cancelAdapt(res) }

        val dm = res.displayMetrics
        applyBaseline(dm)
    }
}
