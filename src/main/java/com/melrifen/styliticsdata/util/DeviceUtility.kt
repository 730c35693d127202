/*
 * Reports device build fields and the usable screen size in pixels. The two private measuring
 * functions get the WindowManager from the context held by ConfigManager and branch on API level.
 * screenDimens pairs their results as width to height and turns any exception from either into
 * null, so callers get both dimensions or neither.
 */
package com.melrifen.styliticsdata.util

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import com.melrifen.styliticsdata.config.ConfigManager

object DeviceUtility {

    /**
     * On API 30 and up, height is the window bounds minus the top and bottom system-bar insets,
     * counted even while the bars are hidden; for example, bounds of 2400 with insets of 80 and 48
     * give 2272. Older versions read heightPixels of the default display. If the context is null,
     * the cast to WindowManager throws.
     */
    private fun fullScreenHeight() =
        (ConfigManager.context()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = it.currentWindowMetrics

                // Gets all insets except IME
                val insets = metrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

                metrics.bounds.height() - insets.top - insets.bottom
            } else {
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                it.defaultDisplay.getMetrics(metrics)
                metrics.heightPixels
            }
        }


    /**
     * Mirrors fullScreenHeight on the horizontal axis, subtracting the left and right system-bar
     * insets on API 30 and up.
     */
    private fun fullScreenWidth() =
        (ConfigManager.context()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = it.currentWindowMetrics

                // Gets all insets except IME
                val insets = metrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

                metrics.bounds.width() - insets.left - insets.right
            } else {
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                it.defaultDisplay.getMetrics(metrics)
                metrics.widthPixels
            }
        }


    /**
     * Keys are fixed snake_case names, and values come straight from android.os.Build, with
     * sdk_int as an Int.
     */
    fun deviceDetails(): Map<String, Any?> {

        return mapOf(
            "manufacturer" to Build.MANUFACTURER,
            "model" to Build.MODEL,
            "device" to Build.DEVICE,
            "brand" to Build.BRAND,
            "version_release" to Build.VERSION.RELEASE,
            "sdk_int" to Build.VERSION.SDK_INT,
            "hardware" to Build.HARDWARE,
            "product" to Build.PRODUCT,
        )
    }

    fun screenDimens() =
        try {
            fullScreenWidth() to fullScreenHeight()
        } catch (e: Exception) {
            null
        }
}
