package com.belrarex.wnykqcnl.bcf.ad

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.selvoto.base.Constants
import com.selvoto.base.ad.showFeed

/**
 * Keeps one feed ad in [container]: shown by [refreshNow], reloaded every [refreshIntervalMs]
 * while the page is resumed. The page asks for the first showing itself.
 */
class FeedRefreshHelper(
    private val activity: FragmentActivity,
    private val container: FrameLayout,
    private val refreshIntervalMs: Long = DEFAULT_REFRESH_INTERVAL_MS,
) {
    companion object {
        const val DEFAULT_REFRESH_INTERVAL_MS = 30_000L
    }

    private val handler = Handler(Looper.getMainLooper())
    private val refreshTask = Runnable { refreshNow(forceRefresh = true) }
    private var resumed = false
    private var lastRefreshAt = 0L

    fun refreshNow(forceRefresh: Boolean) {
        handler.removeCallbacks(refreshTask)
        if (activity.isFinishing || activity.isDestroyed) return
        lastRefreshAt = SystemClock.uptimeMillis()
        activity.showFeed(container, Constants.GM_XXL, forceReload = forceRefresh)
        if (resumed) handler.postDelayed(refreshTask, refreshIntervalMs)
    }

    fun hasAdContent(): Boolean = container.childCount > 0

    /** After the first showing, a resume refreshes when the interval has passed or the ad is gone. */
    fun onResume() {
        resumed = true
        if (lastRefreshAt == 0L) return
        val wait = refreshIntervalMs - (SystemClock.uptimeMillis() - lastRefreshAt)
        if (wait <= 0 || !hasAdContent()) {
            refreshNow(forceRefresh = true)
        } else {
            handler.removeCallbacks(refreshTask)
            handler.postDelayed(refreshTask, wait)
        }
    }

    fun onPause() {
        resumed = false
        handler.removeCallbacks(refreshTask)
    }

    fun onDestroy() {
        onPause()
        container.removeAllViews()
    }
}
