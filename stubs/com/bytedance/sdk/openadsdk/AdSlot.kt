// Stands in for the TT / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
package com.bytedance.sdk.openadsdk

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

/** One ad request. A size of 0 dp means the ad fills its parent (full-screen kinds). */
class AdSlot private constructor(
    val codeId: String,
    val nativeAdType: Int,
    val expressWidthDp: Float,
    val expressHeightDp: Float,
    val adCount: Int,
    val mediationAdSlot: MediationAdSlot?,
) {
    companion object {
        const val TYPE_BANNER = 1
        const val TYPE_SPLASH = 3
        const val TYPE_FEED = 5
        const val TYPE_REWARD_VIDEO = 7
        const val TYPE_FULL_SCREEN_VIDEO = 8
    }

    class Builder {
        private var codeId = ""
        private var nativeAdType = TYPE_FEED
        private var widthDp = 0f
        private var heightDp = 0f
        private var adCount = 1
        private var mediationAdSlot: MediationAdSlot? = null

        fun setCodeId(codeId: String) = apply { this.codeId = codeId }
        fun setNativeAdType(type: Int) = apply { nativeAdType = type }
        fun setExpressViewAcceptedSize(widthDp: Float, heightDp: Float) = apply {
            this.widthDp = widthDp
            this.heightDp = heightDp
        }
        fun setAdCount(count: Int) = apply { adCount = count }
        fun setMediationAdSlot(slot: MediationAdSlot?) = apply { mediationAdSlot = slot }
        fun build() = AdSlot(codeId, nativeAdType, widthDp, heightDp, adCount, mediationAdSlot)
    }
}
