package com.belrarex.wnykqcnl.bcf.ad

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.belrarex.wnykqcnl.bcf.ui.BaseActivity
import com.belrarex.wxmap.utlis.TTInterstitialAdManager
import com.selvoto.base.Constants
import com.selvoto.base.ad.InterstitialCallback
import com.selvoto.base.ad.prepareInterstitial
import com.selvoto.base.ad.showInterstitial
import com.selvoto.base.ext.isAttribution
import java.lang.ref.WeakReference

/**
 * 插屏流程：场景插屏、下一页插屏、开屏后插屏、停留插屏。Every flow goes on after its ad closes,
 * fails or is not needed.
 */
object InterstitialFlowHelper {

    /** An interstitial that became ready later than this after the ask is given up. */
    const val MAX_SHOW_DELAY_MS = 5_000L

    private class PendingNext(val scene: String, val from: WeakReference<Activity>)

    private var pendingNext: PendingNext? = null
    private var splashFollowPending = false

    /**
     * Shows [scene]'s interstitial; [onFinish] runs exactly once when it closes, fails or is not
     * needed (isAttribution, the page finishing, or another interstitial already on screen).
     */
    fun showSceneInterstitial(activity: FragmentActivity, scene: String, onFinish: () -> Unit) {
        var finished = false
        val finish = {
            if (!finished) {
                finished = true
                onFinish()
            }
        }
        if (isAttribution() || activity.isFinishing || activity.isDestroyed ||
            TTInterstitialAdManager.getInstance().isAdShowing()
        ) {
            finish()
            return
        }
        activity.showInterstitial(Constants.GM_CP, object : InterstitialCallback {
            override fun onAdClose() {
                finish()
                // The next scene's interstitial is loaded ahead.
                if (Constants.ENABLE_AD_PRELOAD && !activity.isFinishing) activity.prepareInterstitial(Constants.GM_CP, "插屏关闭后预载: $scene")
            }

            override fun onAdFail(code: Int, message: String) = finish()
            override fun onAdNoNeed() = finish()
        }, MAX_SHOW_DELAY_MS)
    }

    /** The next page (not [activity]) shows [scene]'s interstitial when it resumes. */
    fun markNextActivityInterstitial(activity: Activity, scene: String) {
        pendingNext = PendingNext(scene, WeakReference(activity))
    }

    fun dispatchPendingNextActivityInterstitialIfNeeded(activity: FragmentActivity) {
        val pending = pendingNext ?: return
        if (pending.from.get() === activity) return
        pendingNext = null
        showSceneInterstitial(activity, pending.scene) {
            (activity as? BaseActivity<*, *>)?.onPendingNextActivityInterstitialFinished()
        }
    }

    /** One interstitial on the first page that resumes after the splash. */
    fun markSplashFollowPending() {
        splashFollowPending = true
    }

    fun dispatchPendingSplashFollowIfNeeded(activity: FragmentActivity) {
        if (!splashFollowPending) return
        splashFollowPending = false
        showSceneInterstitial(activity, "splash_follow") {}
    }

    /** BaseActivity asks for this when a page stayed on one scene for its set time. */
    fun showStayInterstitial(activity: FragmentActivity, scene: String, onFinish: () -> Unit = {}) {
        showSceneInterstitial(activity, "stay_$scene", onFinish)
    }
}
