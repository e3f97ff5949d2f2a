package com.selvoto.base.ad

/** What a caller of AdShowExt hears; onAdNoNeed means nothing was loaded (isAttribution). */
interface AdCallback {
    fun onAdShow() {}
    fun onAdClose() {}
    fun onAdFail(code: Int, message: String) {}
    fun onAdNoNeed() {}
}

interface SplashCallback : AdCallback

interface InterstitialCallback : AdCallback

interface RewardCallback : AdCallback {
    /** Only after the SDK verified the reward. */
    fun onReward() {}
}

interface FeedCallback : AdCallback {
    fun onAdClick() {}
}

interface BannerCallback : AdCallback {
    fun onAdClick() {}
}
