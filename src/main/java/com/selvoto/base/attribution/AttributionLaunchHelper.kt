package com.selvoto.base.attribution

import android.app.Activity
import android.app.Application
import android.util.Log
import com.selvoto.base.net.LaunchReport
import com.selvoto.base.net.RetrofitManager
import com.selvoto.base.util.AppMkHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.GetChannelUtils
import java.lang.ref.WeakReference

/**
 * Reports the launch (OAID, channel) to the app's server once per process, off the main thread.
 * A failure is only logged.
 */
object AttributionLaunchHelper {

    private const val TAG = "AttributionLaunch"
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // A process has one Application, so "reported for this Application" is "reported this process".
    private var reportedFor: WeakReference<Application>? = null

    @Synchronized
    fun initAndTrackLaunch(activity: Activity) {
        val application = activity.application
        if (reportedFor?.get() === application) return
        reportedFor = WeakReference(application)
        val report = LaunchReport(
            oaid = AppMkHelper.decodeString("OAID"),
            channel = GetChannelUtils.getChannel() ?: "official",
            packageName = application.packageName,
            versionName = try {
                application.packageManager.getPackageInfo(application.packageName, 0).versionName
            } catch (e: Exception) {
                null
            }
        )
        scope.launch {
            try {
                val resp = RetrofitManager().apiService.reportLaunch(report)
                Log.d(TAG, "launch reported code=${resp.code}")
            } catch (e: Exception) {
                Log.w(TAG, "launch report failed: ${e.message}")
            }
        }
    }
}
