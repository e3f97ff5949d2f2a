// Stand-in for com.hjq.umeng.UmengClient (the Umeng analytics client wrapper, served by no registry
// here). Its only job for the app is reporting the device's OAID; this machine has none.
package com.hjq.umeng

import android.content.Context

object UmengClient {

    /** Reports the OAID through [callback]: null here, so SplashActivity's fallbacks take over. */
    fun init(context: Context, debug: Boolean, channel: String, callback: (String?) -> Unit) {
        callback(null)
    }
}
