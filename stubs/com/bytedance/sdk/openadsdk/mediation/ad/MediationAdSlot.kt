// Stands in for the TT / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
package com.bytedance.sdk.openadsdk.mediation.ad

/** Mediation part of an AdSlot: carries the fallback request info. */
class MediationAdSlot private constructor(val splashRequestInfo: MediationSplashRequestInfo?) {

    class Builder {
        private var info: MediationSplashRequestInfo? = null

        fun setMediationSplashRequestInfo(info: MediationSplashRequestInfo?) = apply { this.info = info }
        fun build() = MediationAdSlot(info)
    }
}
