/*
 * One shared instance holds at most one banner and the latest callback. loadBannerAd hands back
 * the held banner unless forceReload is set, otherwise it loads a 320×50 dp banner, attaches its
 * listener and makes it current. showBannerAd places the ad view in a given container.
 * showFloatBannerAd passes the view to FloatBannerManager, first taking down a float banner that
 * belongs to another activity. On dismiss, the float banner is hidden if it holds this view, the
 * ad is destroyed and forgotten if still current, and the callback hears of it.
 */
package com.belrarex.wxmap.utlis

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.selvoto.base.ad.FloatBannerManager

/**
 * Banner 广告：一条共享的 banner，放进容器（showBannerAd）或悬浮在页面上（showFloatBannerAd，经
 * FloatBannerManager）。Banner 没有 FallbackRequestInfo 兜底类，加载时不带兜底信息。
 */
class TTMediationBannerAdManager private constructor() {

    interface BannerAdCallback {
        fun onAdLoaded(ad: TTNativeExpressAd, ecpmInfo: MediationAdEcpmInfo?)
        fun onAdLoadFail(code: Int, message: String)
        fun onAdShow(view: View?, ecpmInfo: MediationAdEcpmInfo?)
        fun onAdClick(view: View?, ecpmInfo: MediationAdEcpmInfo?)
        fun onAdClose()
        fun onAdShowFail(message: String)
        fun onAdAlreadyShowing(ad: TTNativeExpressAd, ecpmInfo: MediationAdEcpmInfo?)
    }

    companion object {
        /**
         * Passed as the accepted width and height of every banner load.
         */
        const val BANNER_WIDTH_DP = 320f
        const val BANNER_HEIGHT_DP = 50f
        private val shared by lazy { TTMediationBannerAdManager() }

        fun getInstance(): TTMediationBannerAdManager = shared
    }

    private var ad: TTNativeExpressAd? = null
    /**
     * Only stored and returned here.
     */
    private var trackTid: String? = null
    private var callback: BannerAdCallback? = null

    fun getTrackTid(): String? = trackTid

    fun updateTrackTid(tid: String?) {
        trackTid = tid
    }

    fun updateCallback(cb: BannerAdCallback?) {
        callback = cb
    }

    fun hasReusableAd(): Boolean = ad != null

    /**
     * Read again on each call; null when no banner is held.
     */
    fun getCurrentAdEcpmInfo(): MediationAdEcpmInfo? = ad?.getShowEcpm()

    /** Without [forceReload] a held banner is handed over instead of loading a new one. */
    fun loadBannerAd(
        activity: Activity,
        adUnitId: String,
        directDownloadNetworkType: List<String>,
        forceReload: Boolean,
        callback: BannerAdCallback,
    ) {
        this.callback = callback
        val held = ad
        if (!forceReload && held != null) {
            // The held banner is handed over with a fresh eCPM read and no network load.
            callback.onAdLoaded(held, held.getShowEcpm())
            return
        }
        loadTTAds(activity, adUnitId, AdSlot.TYPE_BANNER, directDownloadNetworkType, null, { ads ->
            val loaded = ads.first()
            // The listener goes on before the banner becomes current, so its onAdShow check finds
            // banner === ad once the view is displayed.
            listenTo(loaded)
            // The old banner stays on screen until the new one takes its place.
            ad = loaded
            this.callback?.onAdLoaded(loaded, loaded.getShowEcpm())
        }, { code, message -> this.callback?.onAdLoadFail(code, message) }, BANNER_WIDTH_DP, BANNER_HEIGHT_DP)
    }

    /** Without [forceReload], a banner already in [container] only reports onAdAlreadyShowing. */
    fun showBannerAd(activity: Activity, container: FrameLayout, forceReload: Boolean = false): Boolean {
        val current = ad ?: return false
        if (activity.isFinishing || activity.isDestroyed) return false
        val view = current.getExpressAdView()
        // An identity check: the same container means nothing is re-added and the caller only
        // hears onAdAlreadyShowing.
        if (!forceReload && view.parent === container) {
            callback?.onAdAlreadyShowing(current, current.getShowEcpm())
            return true
        }
        // A view can have only one parent, and addView throws IllegalStateException otherwise, so
        // the view leaves its old parent first.
        detach(view)
        view.isClickable = true
        // Clears anything else in the container, a previous banner view included.
        container.removeAllViews()
        container.addView(view)
        return true
    }

    fun showFloatBannerAd(activity: Activity): Boolean {
        val current = ad ?: return false
        if (activity.isFinishing || activity.isDestroyed) return false
        val floatManager = FloatBannerManager.getInstance()
        val view = current.getExpressAdView()
        val shownView = floatManager.getSavedBannerView()
        if (floatManager.isFloatBannerShowing()) {
            // A float banner left on another page (or a destroyed one) is taken down first.
            if ((shownView?.parent as? View)?.context !== activity) {
                floatManager.hideFloatBanner()
            } else if (shownView === view) {
                callback?.onAdAlreadyShowing(current, current.getShowEcpm())
                return true
            }
        }
        detach(view)
        // When the float manager refuses, the view has already been detached and stays off screen.
        if (!floatManager.showFloatBanner(activity, view)) return false
        // The float container drags on touch, so it takes the touches and hands a tap to the ad.
        val floatContainer = view.parent as? View
        view.isClickable = false
        floatContainer?.setOnClickListener { view.performClick() }
        return true
    }

    fun hideFloatBannerAd() {
        FloatBannerManager.getInstance().hideFloatBanner()
    }

    private fun detach(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    private fun listenTo(banner: TTNativeExpressAd) {
        val ecpmInfo = banner.getShowEcpm()
        banner.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdShow(view: View) {
                // Only the current banner reports shows, so a replaced one still on screen does
                // not. Clicks and closes are reported for any banner.
                if (banner === ad) callback?.onAdShow(view, ecpmInfo)
            }

            override fun onAdClicked(view: View) {
                callback?.onAdClick(view, ecpmInfo)
            }

            // A closed banner leaves the screen and is not reused.
            override fun onAdDismiss() {
                val floatManager = FloatBannerManager.getInstance()
                if (floatManager.getSavedBannerView() === banner.getExpressAdView()) floatManager.hideFloatBanner()
                banner.destroy()
                // A replaced banner's dismissal leaves the current one in place.
                if (banner === ad) ad = null
                callback?.onAdClose()
            }
        })
    }
}
