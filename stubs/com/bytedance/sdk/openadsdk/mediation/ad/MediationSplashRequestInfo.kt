// Stands in for the TT / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
package com.bytedance.sdk.openadsdk.mediation.ad

/** Fallback request info: the adn and its own slot, used when the mediation config cannot be had. */
open class MediationSplashRequestInfo(
    val adnName: String,
    val adnSlotId: String,
    val appId: String,
    val appKey: String,
)
