/*
 * Makes an activity draw edge to edge behind a transparent status bar and a white navigation bar,
 * with dark icons on both.
 */
package com.belrarex.wnykqcnl.bcf.util

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

object SystemBarHelper {

    fun setImmersive(activity: Activity) {
        val window = activity.window
        // Content now lays out under the bars, so layouts must handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
        @Suppress("DEPRECATION")
        window.navigationBarColor = Color.WHITE

        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }
}
