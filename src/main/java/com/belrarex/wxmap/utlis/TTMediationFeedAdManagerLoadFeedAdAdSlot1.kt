package com.belrarex.wxmap.utlis

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo

/** 聚合请求的兜底信息：pangle 平台的信息流代码位。 */
class TTMediationFeedAdManagerLoadFeedAdAdSlot1 : MediationSplashRequestInfo("pangle", "983553164", "YOUR_GM_APP_ID", "")
