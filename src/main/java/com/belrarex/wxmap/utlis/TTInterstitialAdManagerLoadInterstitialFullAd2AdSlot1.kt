package com.belrarex.wxmap.utlis

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo

/** 聚合请求的兜底信息：pangle 平台的插屏代码位。 */
class TTInterstitialAdManagerLoadInterstitialFullAd2AdSlot1 : MediationSplashRequestInfo("pangle", "983553166", "YOUR_GM_APP_ID", "")
