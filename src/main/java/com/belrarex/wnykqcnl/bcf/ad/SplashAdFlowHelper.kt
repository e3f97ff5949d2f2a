package com.belrarex.wnykqcnl.bcf.ad

import androidx.fragment.app.FragmentActivity
import com.selvoto.base.Constants
import com.selvoto.base.ad.SplashCallback
import com.selvoto.base.ad.prepareSplash
import com.selvoto.base.ad.showSplash

/**
 * 开屏流程：单开屏、双开屏（第一个展示时预载第二个），以及热启动开屏的一次一个的守卫。
 * onDone runs exactly once, whether the splash closes, fails or is not needed.
 */
object SplashAdFlowHelper {

    private var hotSplashOpen = false

    /** True (and the guard is set) when no hot splash is open. */
    fun beginHotSplash(): Boolean {
        if (hotSplashOpen) return false
        hotSplashOpen = true
        return true
    }

    fun finishHotSplash() {
        hotSplashOpen = false
    }

    fun showSingleSplash(activity: FragmentActivity, onDone: () -> Unit) {
        showOne(activity, prepareNext = false) { onDone() }
    }

    /** Two splash ads in a row; when the first fails or is not needed, the flow ends there. */
    fun showDoubleSplash(activity: FragmentActivity, onDone: () -> Unit) {
        showOne(activity, prepareNext = true) { closed ->
            if (closed) showOne(activity, prepareNext = false) { onDone() } else onDone()
        }
    }

    /** [onEnd] gets true when the splash was shown and closed. */
    private fun showOne(activity: FragmentActivity, prepareNext: Boolean, onEnd: (Boolean) -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) {
            onEnd(false)
            return
        }
        var ended = false
        val end = { closed: Boolean ->
            if (!ended) {
                ended = true
                onEnd(closed)
            }
        }
        activity.showSplash(Constants.GM_KP, object : SplashCallback {
            override fun onAdShow() {
                if (prepareNext) activity.prepareSplash(Constants.GM_KP)
            }

            override fun onAdClose() = end(true)
            override fun onAdFail(code: Int, message: String) = end(false)
            override fun onAdNoNeed() = end(false)
        })
    }
}
