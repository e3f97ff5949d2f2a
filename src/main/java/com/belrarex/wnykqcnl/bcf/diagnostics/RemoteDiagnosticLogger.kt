package com.belrarex.wnykqcnl.bcf.diagnostics

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Diagnostics for remote sending. Always logs to Logcat; once [init] ran (after privacy consent)
 * each line is also appended, timestamped, to remote_diagnostics.log in the app's files dir.
 */
object RemoteDiagnosticLogger {

    private const val TAG = "RemoteDiagnostic"
    private const val FILE_NAME = "remote_diagnostics.log"

    @Volatile
    private var logFile: File? = null

    fun init(context: Context) {
        val file = File(context.filesDir, FILE_NAME)
        try {
            file.parentFile?.mkdirs()
            file.createNewFile()
            logFile = file
        } catch (e: Exception) {
            Log.w(TAG, "cannot open $file: ${e.message}")
        }
    }

    fun log(tag: String, message: String) {
        Log.d(TAG, "[$tag] $message")
        val file = logFile ?: return
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        try {
            synchronized(this) { file.appendText("$time [$tag] $message\n") }
        } catch (e: Exception) {
            Log.w(TAG, "cannot write $file: ${e.message}")
        }
    }
}
