/*
 * Builds one AdSlot from the code id, ad type, accepted size and count, and attaches a mediation
 * slot carrying the fallback request info. It then loads through the SDK's native express loader.
 * Failures are logged with type, code and message and passed to onFail. A loaded list goes to
 * onLoaded unchanged, and each manager takes the ad or ads it needs from it.
 */
package com.belrarex.wxmap.utlis

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.selvoto.base.util.AdLogger

/**
 * One ad request for the managers in this package. Every load carries its fallback request info
 * (the …FallbackRequestInfo classes). A size of 0 dp asks for a full-screen ad.
 */
internal fun loadTTAds(
    activity: Activity,
    codeId: String,
    nativeAdType: Int,
    rulesIds: List<String>,
    fallback: MediationSplashRequestInfo?,
    onLoaded: (List<TTNativeExpressAd>) -> Unit,
    onFail: (Int, String) -> Unit,
    widthDp: Float = 0f,
    heightDp: Float = 0f,
    adCount: Int = 1,
) {
    AdLogger.d("TTAdLoader", "load type=$nativeAdType codeId=$codeId rulesIds=$rulesIds")
    val slot = AdSlot.Builder()
        .setCodeId(codeId)
        .setNativeAdType(nativeAdType)
        .setExpressViewAcceptedSize(widthDp, heightDp)
        .setAdCount(adCount)
        .setMediationAdSlot(MediationAdSlot.Builder().setMediationSplashRequestInfo(fallback).build())
        .build()
    // A new loader is made on every call and nothing is kept here between loads, so all ad state
    // lives in the managers.
    TTAdNative(activity).loadNativeExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
        override fun onError(code: Int, message: String) {
            AdLogger.e("TTAdLoader", "load fail type=$nativeAdType code=$code message=$message")
            onFail(code, message)
        }

        override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) = onLoaded(ads)
    })
}
