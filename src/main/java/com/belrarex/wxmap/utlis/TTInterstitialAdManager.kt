/*
 * One process-wide instance holds at most one loaded full-screen ad and the latest callback.
 * loadInterstitialFullAd either reports the held ad at once or loads a new one with the
 * interstitial fallback info. showInterstitialFullAd takes the held ad, clears it and sends show,
 * click and dismiss events to the callback captured at show time. The loading and showing flags
 * cover the load and on-screen phases for the is… queries.
 */
package com.belrarex.wxmap.utlis

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

/**
 * 插全屏广告：加载、持有一条已加载的广告，展示为盖在页面上的全屏层。
 */
class TTInterstitialAdManager private constructor() {

    interface InterstitialFullAdCallback {
        fun onAdLoaded()
        fun onAdLoadFail(code: Int, message: String)
        fun onAdShow(ecpmInfo: MediationAdEcpmInfo?)
        fun onAdClick(ecpmInfo: MediationAdEcpmInfo?)
        fun onAdClose()
        fun onAdShowFail(message: String)
    }

    companion object {
        /**
         * lazy defaults to synchronized, one-time creation, so every getInstance call returns this
         * one object.
         */
        private val shared by lazy { TTInterstitialAdManager() }

        fun getInstance(): TTInterstitialAdManager = shared
    }

    private var loadedAd: TTNativeExpressAd? = null
    private var loading = false
    private var showing = false
    // Whoever called load last hears the answer, so a show can take over a running preload.
    private var callback: InterstitialFullAdCallback? = null

    fun isAdAvailable(): Boolean = loadedAd != null

    fun isAdLoading(): Boolean = loading

    fun isAdShowing(): Boolean = showing

    /**
     * [useLoadedAd]: an ad already loaded (e.g. by prepareInterstitial) is handed over at once
     * instead of loading another; prepareInterstitial passes false to always load a fresh one.
     */
    fun loadInterstitialFullAd(
        activity: Activity,
        aid: String,
        rulesIds: List<String>,
        callback: InterstitialFullAdCallback,
        useLoadedAd: Boolean = true,
    ) {
        this.callback = callback
        // With useLoadedAd false, a held ad is ignored and a successful load replaces it.
        if (useLoadedAd && loadedAd != null) {
            callback.onAdLoaded()
            return
        }
        loading = true
        loadTTAds(activity, aid, AdSlot.TYPE_FULL_SCREEN_VIDEO, rulesIds, InterstitialFallbackRequestInfo(), { ads ->
            loading = false
            // Only the first ad of the list is kept.
            loadedAd = ads.first()
            this.callback?.onAdLoaded()
        }, { code, message ->
            loading = false
            this.callback?.onAdLoadFail(code, message)
        })
    }

    fun showInterstitialFullAd(activity: Activity) {
        val ad = loadedAd
        // Captured here, so a later load that replaces callback does not redirect this ad's
        // events.
        val cb = callback
        if (ad == null || activity.isFinishing || activity.isDestroyed) {
            cb?.onAdShowFail("插屏不可展示")
            return
        }
        // Cleared before showing, so each loaded ad is shown at most once and isAdAvailable turns
        // false at once.
        loadedAd = null
        showing = true
        // Read once and reused for both the show and the click reports.
        val ecpmInfo = ad.getShowEcpm()
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdShow(view: View) {
                cb?.onAdShow(ecpmInfo)
            }

            override fun onAdClicked(view: View) {
                cb?.onAdClick(ecpmInfo)
            }

            override fun onAdDismiss() {
                // showing goes back to false only here, on dismiss.
                showing = false
                cb?.onAdClose()
            }
        })
        ad.showFullScreen(activity)
    }
}
