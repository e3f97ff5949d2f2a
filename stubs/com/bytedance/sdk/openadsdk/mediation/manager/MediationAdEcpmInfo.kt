// Stands in for the TT / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
package com.bytedance.sdk.openadsdk.mediation.manager

/** Who served a shown ad and at what price. */
class MediationAdEcpmInfo(val sdkName: String, val slotId: String, val ecpm: String)
