// Stands in for the TT / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
package com.bytedance.sdk.openadsdk

import android.os.Handler
import android.os.Looper

/** SDK entry point: [init] readies it; loads made before that fail. */
object TTAdSdk {

    interface InitCallback {
        fun success()
        fun fail(code: Int, msg: String)
    }

    @Volatile
    private var ready = false

    fun isSdkReady(): Boolean = ready

    /** The result arrives on the main thread, as the real SDK's does. A blank app id fails. */
    fun init(appId: String, callback: InitCallback) {
        Handler(Looper.getMainLooper()).post {
            if (appId.isBlank()) {
                callback.fail(4000, "appId 为空")
            } else {
                ready = true
                callback.success()
            }
        }
    }
}
