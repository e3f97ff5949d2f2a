/*
 * Passes ad log lines straight to Android's Log at debug or error level.
 */
package com.selvoto.base.util

import android.util.Log

/** 广告相关日志。 */
object AdLogger {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
