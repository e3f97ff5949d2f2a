// Stands in for the TT / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
package com.bytedance.sdk.openadsdk

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The loader. Every valid request is filled with placeholder ads; the answer arrives on the main
 * thread. A load before [TTAdSdk.init] succeeded, or with a blank code id, fails as a network would.
 */
class TTAdNative(private val context: Context) {

    interface NativeExpressAdListener {
        fun onError(code: Int, message: String)
        fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>)
    }

    fun loadNativeExpressAd(slot: AdSlot, listener: NativeExpressAdListener) {
        Handler(Looper.getMainLooper()).post {
            when {
                !TTAdSdk.isSdkReady() -> listener.onError(40000, "SDK 未初始化")
                slot.codeId.isBlank() -> listener.onError(40006, "代码位 id 为空")
                else -> listener.onNativeExpressAdLoad(List(slot.adCount.coerceAtLeast(1)) { TTNativeExpressAd(context, slot) })
            }
        }
    }
}
