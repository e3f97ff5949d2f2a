package com.belrarex.wnykqcnl.bcf

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The start command (`mvn -q test -Pstart`, see README): Robolectric is this app's host here. It
 * starts the manifest's launcher activity as a phone's launcher does, follows every activity the app
 * starts, runs the main looper for `palm.start.seconds` (default 8), then prints what is on screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val stack = ArrayList<Activity>()
        stack += startActivity(launch)
        val steps = System.getProperty("palm.start.seconds", "8").toLong() * 10
        for (i in 0 until steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100) // background work (the server, the IO dispatcher) runs in real time
            shadowOf(app).nextStartedActivity?.let { stack += startActivity(it) }
            stack.removeAll { it.isFinishing || it.isDestroyed }
        }
        val top = stack.lastOrNull()
        println("== On screen ==")
        println("activity: ${top?.javaClass?.simpleName ?: "(none: the app has closed)"}")
        (top as? FragmentActivity)?.supportFragmentManager?.fragments?.filter { it.isVisible }?.forEach {
            println("fragment: ${it.javaClass.simpleName}")
        }
        top?.window?.decorView?.let { printTexts(it) }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("dialog:")
            dialog.window?.decorView?.let { printTexts(it) }
        }
    }

    private fun startActivity(intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  text: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
