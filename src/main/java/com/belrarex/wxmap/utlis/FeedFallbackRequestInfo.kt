package com.belrarex.wxmap.utlis

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.selvoto.base.Constants

/** 聚合请求的兜底信息：pangle 平台的信息流代码位。 */
class FeedFallbackRequestInfo : MediationSplashRequestInfo("pangle", Constants.gmdefaultfeedcodeid, Constants.gmappid, "")
