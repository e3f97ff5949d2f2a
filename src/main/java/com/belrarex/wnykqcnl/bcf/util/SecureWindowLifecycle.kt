/*
 * Registered as activity lifecycle callbacks, it reads a stored boolean at the pre-create, create,
 * start and resume of each activity. When that value is false it adds FLAG_SECURE to the
 * activity's window. Because the value is read again at each of these points, a change takes
 * effect the next time an activity starts or resumes. Pause, stop, save-state and destroy do
 * nothing.
 */
package com.belrarex.wnykqcnl.bcf.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import com.selvoto.base.util.AppMkHelper

/**
 * 窗口级防截屏（FLAG_SECURE）：
 * 存储项 PREVENT_SCREEN_CAPTURE 为 false 时添加 FLAG_SECURE，为 true 时保持可截屏。
 */
class SecureWindowLifecycle : Application.ActivityLifecycleCallbacks {
    /**
     * Runs before the activity's own onCreate on Android 10 and later, so the window is flagged
     * before any content is drawn.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        applySecureFlag(activity, "preCreated")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        applySecureFlag(activity, "created")
    }

    override fun onActivityStarted(activity: Activity) {
        applySecureFlag(activity, "started")
    }

    override fun onActivityResumed(activity: Activity) {
        applySecureFlag(activity, "resumed")
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    private fun applySecureFlag(activity: Activity, source: String) {
        // A missing key reads as false, so capture is blocked by default.
        val allowScreenCapture = AppMkHelper.decodeBoolean("PREVENT_SCREEN_CAPTURE", false)
        if (!allowScreenCapture) {
            // The flag is only ever added here and never cleared, so setting the value to true
            // does not unblock a window that is already flagged.
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            Log.d("SecureWindow", "apply FLAG_SECURE (screen capture blocked) source=$source, activity=${activity.javaClass.simpleName}")
        } else {
            Log.d("SecureWindow", "skip FLAG_SECURE (screen capture allowed) source=$source, activity=${activity.javaClass.simpleName}")
        }
    }
}
