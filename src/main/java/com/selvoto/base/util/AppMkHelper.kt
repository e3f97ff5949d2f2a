/*
 * Stores key-value settings in a private SharedPreferences file behind encode/decode calls. init
 * must run before any other call, because prefs is lateinit and reading it earlier throws.
 */
package com.selvoto.base.util

import android.content.Context
import android.content.SharedPreferences
import com.selvoto.base.Constants

/**
 * 键值存储，保留 MMKV 风格的 encode/decode 调用名。
 * MMKV 的 native 库无法在 JVM 主机上加载，所以底层用 SharedPreferences（文件 Constants.SITE_CONFIG_FILE）。
 */
object AppMkHelper {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(Constants.SITE_CONFIG_FILE, Context.MODE_PRIVATE)
    }

    /**
     * apply writes to disk in the background, but the new value is visible to reads right away.
     */
    fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun encode(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /**
     * The elvis keeps the result non-null whatever getString returns.
     */
    fun decodeString(key: String, defaultValue: String = ""): String = prefs.getString(key, defaultValue) ?: defaultValue

    fun decodeBoolean(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

}
