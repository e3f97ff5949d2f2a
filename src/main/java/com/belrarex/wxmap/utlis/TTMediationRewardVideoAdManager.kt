/*
 * One process-wide instance holds at most one loaded reward video and the latest callback.
 * loadRewardVideoAd keeps the first ad of a successful load. showRewardVideoAd takes that ad and
 * clears it so it is shown at most once. It then sends show, click, reward verification and
 * dismiss events to the callback captured at show time.
 */
package com.belrarex.wxmap.utlis

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

/**
 * 激励视频广告：加载后由 showRewardVideoAd 展示为全屏层，关闭时校验奖励。
 */
class TTMediationRewardVideoAdManager private constructor() {

    interface RewardVideoAdCallback {
        fun onAdLoaded()
        fun onAdLoadFail(code: Int, message: String)
        fun onAdShow(ecpmInfo: MediationAdEcpmInfo?)
        fun onAdClick(ecpmInfo: MediationAdEcpmInfo?)
        fun onRewardVerify(isRewardValid: Boolean)
        fun onAdClose()
        fun onAdShowFail(message: String)
    }

    companion object {
        private val shared by lazy { TTMediationRewardVideoAdManager() }

        fun getInstance(): TTMediationRewardVideoAdManager = shared
    }

    private var loadedAd: TTNativeExpressAd? = null
    private var callback: RewardVideoAdCallback? = null

    fun loadRewardVideoAd(activity: Activity, aid: String, rulesIds: List<String>, callback: RewardVideoAdCallback) {
        this.callback = callback
        loadTTAds(activity, aid, AdSlot.TYPE_REWARD_VIDEO, rulesIds, RewardVideoFallbackRequestInfo(), { ads ->
            loadedAd = ads.first()
            // Load results go to the callback passed to this call, not to this.callback, so each
            // caller hears its own load. The last load to finish is the one held.
            callback.onAdLoaded()
        }, callback::onAdLoadFail)
    }

    fun showRewardVideoAd(activity: Activity) {
        val ad = loadedAd
        val cb = callback
        if (ad == null || activity.isFinishing || activity.isDestroyed) {
            cb?.onAdShowFail("激励视频不可展示")
            return
        }
        // Cleared before showing, so a second show without a new load reports a show failure.
        loadedAd = null
        val ecpmInfo = ad.getShowEcpm()
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdShow(view: View) {
                cb?.onAdShow(ecpmInfo)
            }

            override fun onAdClicked(view: View) {
                cb?.onAdClick(ecpmInfo)
            }

            override fun onRewardVerify(rewardValid: Boolean) {
                // Reward validity is passed on unchanged.
                cb?.onRewardVerify(rewardValid)
            }

            override fun onAdDismiss() {
                cb?.onAdClose()
            }
        })
        ad.showFullScreen(activity)
    }
}
