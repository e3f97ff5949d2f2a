package com.selvoto.base.util

import android.content.res.Resources
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.core.view.updatePadding

object UIUtil {
    fun dip2Px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * 给 view 加上状态栏高度的顶部内边距（在其原有 paddingTop 之上）。
     * Insets are not consumed, so the view's children still receive them.
     */
    fun applyStatusBarInset(view: View) {
        val originalTop = view.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(top = originalTop + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        // A view attached after the window's first inset pass (e.g. a fragment's) must ask again.
        view.doOnAttach { ViewCompat.requestApplyInsets(it) }
    }
}
