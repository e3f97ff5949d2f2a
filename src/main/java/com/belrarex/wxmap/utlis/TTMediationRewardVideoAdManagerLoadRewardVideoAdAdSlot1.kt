package com.belrarex.wxmap.utlis

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo

/** 聚合请求的兜底信息：pangle 平台的激励视频代码位。 */
class TTMediationRewardVideoAdManagerLoadRewardVideoAdAdSlot1 : MediationSplashRequestInfo("pangle", "978580603", "YOUR_GM_APP_ID", "")
