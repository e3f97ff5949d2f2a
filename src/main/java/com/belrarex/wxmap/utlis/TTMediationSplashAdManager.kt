/*
 * One instance keeps a main-thread Handler and at most one preloaded splash ad with its code id.
 * loadAndShowSplashAd uses the preload when the code id matches. Otherwise it loads, racing the
 * load against a timeout, and a late ad is destroyed. show attaches the interaction listener,
 * reports onAdLoaded and adds the ad view to the container. Preload failures are dropped.
 */
package com.belrarex.wxmap.utlis

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

/**
 * 开屏广告：加载后放进调用方给的容器。A preloaded ad of the same code id serves the next show.
 */
class TTMediationSplashAdManager private constructor() {

    interface SplashAdCallback {
        fun onAdLoaded()
        fun onAdLoadFail(code: Int, message: String)
        fun onAdShow(ecpmInfo: MediationAdEcpmInfo?)
        fun onAdClick(ecpmInfo: MediationAdEcpmInfo?)
        fun onAdClose()
        fun onAdShowFail(message: String)
    }

    companion object {
        /** Load timeout code, apart from the SDK's own codes. */
        const val CODE_TIMEOUT = -3
        private val shared by lazy { TTMediationSplashAdManager() }

        fun getInstance(): TTMediationSplashAdManager = shared
    }

    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var preloadedAd: TTNativeExpressAd? = null
    private var preloadedAid: String? = null

    fun preloadSplashAd(activity: Activity, aid: String, rulesIds: List<String>) {
        load(activity, aid, rulesIds, { ad ->
            preloadedAd?.destroy()
            preloadedAd = ad
            preloadedAid = aid
        }, { _, _ -> })
    }

    fun loadAndShowSplashAd(
        activity: Activity,
        container: ViewGroup,
        aid: String,
        rulesIds: List<String>,
        timeoutMs: Int,
        callback: SplashAdCallback,
    ) {
        val preloaded = preloadedAd
        // On a code id mismatch the preload is kept for a later call with its id.
        if (preloaded != null && preloadedAid == aid) {
            // Cleared before use, so a preload serves only one show.
            preloadedAd = null
            show(activity, container, preloaded, callback)
            return
        }
        // Whichever comes first, the load's answer or the timeout, settles this request.
        var settled = false
        val timeout = Runnable {
            settled = true
            callback.onAdLoadFail(CODE_TIMEOUT, "开屏加载超时")
        }
        // Example: with timeoutMs 3000 and a load done at 3500, the timeout has already sent
        // CODE_TIMEOUT, so the late ad is destroyed. A load done at 2000 cancels the timeout and
        // shows the ad.
        handler.postDelayed(timeout, timeoutMs.toLong())
        load(activity, aid, rulesIds, { ad ->
            handler.removeCallbacks(timeout)
            if (settled) ad.destroy() else show(activity, container, ad, callback)
            settled = true
        }, { code, message ->
            handler.removeCallbacks(timeout)
            if (!settled) callback.onAdLoadFail(code, message)
            settled = true
        })
    }

    private fun load(
        activity: Activity,
        aid: String,
        rulesIds: List<String>,
        onLoaded: (TTNativeExpressAd) -> Unit,
        onFail: (Int, String) -> Unit,
    ) {
        loadTTAds(activity, aid, AdSlot.TYPE_SPLASH, rulesIds, SplashFallbackRequestInfo(),
            { ads -> onLoaded(ads.first()) }, onFail)
    }

    /**
     * A closed activity destroys the ad and reports a show failure instead of adding the view.
     */
    private fun show(activity: Activity, container: ViewGroup, ad: TTNativeExpressAd, callback: SplashAdCallback) {
        if (activity.isFinishing || activity.isDestroyed) {
            ad.destroy()
            callback.onAdShowFail("开屏页面已关闭")
            return
        }
        val ecpmInfo = ad.getShowEcpm()
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdShow(view: View) = callback.onAdShow(ecpmInfo)
            override fun onAdClicked(view: View) = callback.onAdClick(ecpmInfo)
            override fun onAdDismiss() {
                ad.destroy()
                callback.onAdClose()
            }
        })
        // onAdLoaded is reported only here, on both the preload and fresh paths, so a request that
        // timed out or failed never hears it.
        callback.onAdLoaded()
        container.addView(ad.getExpressAdView())
    }
}
