package com.belrarex.wxmap.utlis

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo

/** 聚合请求的兜底信息：pangle 平台的开屏代码位。 */
class TTMediationSplashAdManagerBuildSplashAdSlot1 : MediationSplashRequestInfo("pangle", "896835575", "YOUR_GM_APP_ID", "")
