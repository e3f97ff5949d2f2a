/*
 * Gives each FrameLayout its own manager through a WeakHashMap keyed by container, so an entry can
 * go once its container is no longer strongly reachable. Each manager holds the feed ads from its
 * latest successful load and the latest callback. loadFeedAd destroys the previous list only on
 * success, then takes the new list and listens to each ad. showFeedAd moves one ad, picked by
 * index, into a container. A dismissed ad is destroyed and dropped from the list.
 */
package com.belrarex.wxmap.utlis

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import java.util.WeakHashMap

/**
 * 信息流广告：每个容器一个管理器（getOrCreate），持有该容器已加载的广告以便复用。
 */
class TTMediationFeedAdManager private constructor() {

    interface FeedAdCallback {
        fun onAdLoaded(adList: List<TTNativeExpressAd>, ecpmInfo: MediationAdEcpmInfo?)
        fun onAdLoadFail(code: Int, message: String)
        fun onAdShow(ad: TTNativeExpressAd, view: View?, adEcpmInfo: MediationAdEcpmInfo?)
        fun onAdClick(ad: TTNativeExpressAd, view: View?, adEcpmInfo: MediationAdEcpmInfo?)
        fun onAdClose(ad: TTNativeExpressAd)
        fun onAdShowFail(message: String)
    }

    companion object {
        /**
         * WeakHashMap is not synchronized, so getOrCreate needs to stay on one thread.
         */
        private val managers = WeakHashMap<FrameLayout, TTMediationFeedAdManager>()

        fun getOrCreate(container: FrameLayout): TTMediationFeedAdManager =
            managers.getOrPut(container) { TTMediationFeedAdManager() }
    }

    private var ads: List<TTNativeExpressAd> = emptyList()
    private var trackTid: String? = null
    private var callback: FeedAdCallback? = null

    fun getTrackTid(): String? = trackTid

    fun updateTrackTid(tid: String?) {
        trackTid = tid
    }

    fun updateCallback(cb: FeedAdCallback?) {
        callback = cb
    }

    fun hasReusableAd(): Boolean = ads.isNotEmpty()

    fun loadFeedAd(
        activity: Activity,
        adUnitId: String,
        expectedWidthDp: Float,
        expectedHeightDp: Float,
        desiredAdCount: Int,
        directDownloadNetworkType: List<String>,
        callback: FeedAdCallback,
    ) {
        this.callback = callback
        loadTTAds(activity, adUnitId, AdSlot.TYPE_FEED, directDownloadNetworkType, FeedFallbackRequestInfo(), { loaded ->
            ads.forEach { it.destroy() }
            ads = loaded
            loaded.forEach(::listenTo)
            // The eCPM reported is that of the first ad of the list.
            this.callback?.onAdLoaded(loaded, loaded.first().getShowEcpm())
        }, { code, message -> this.callback?.onAdLoadFail(code, message) }, expectedWidthDp, expectedHeightDp, desiredAdCount)
    }

    /** Puts ad [index] into [container], replacing what it held; true when it is there. */
    fun showFeedAd(activity: Activity, container: FrameLayout, index: Int): Boolean {
        // getOrNull returns false for a negative or too-large index. Example: with 2 ads, index 2
        // gives false.
        val ad = ads.getOrNull(index) ?: return false
        if (activity.isFinishing || activity.isDestroyed) return false
        val view = ad.getExpressAdView()
        // Already in place, so it returns true without touching the container.
        if (view.parent === container) return true
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
        return true
    }

    private fun listenTo(ad: TTNativeExpressAd) {
        val ecpmInfo = ad.getShowEcpm()
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdShow(view: View) {
                callback?.onAdShow(ad, view, ecpmInfo)
            }

            override fun onAdClicked(view: View) {
                callback?.onAdClick(ad, view, ecpmInfo)
            }

            // A closed ad leaves its container and is not reused.
            override fun onAdDismiss() {
                ad.destroy()
                // Builds a new list, so the indexes of later ads shift down. Example: with [a, b,
                // c], dismissing b leaves [a, c], and index 1 is now c.
                ads = ads - ad
                callback?.onAdClose(ad)
            }
        })
    }
}
