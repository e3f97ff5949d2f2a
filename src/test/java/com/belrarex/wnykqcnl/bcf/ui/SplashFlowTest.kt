/*
 * Tests the cold start against a local server stub with the privacy guide switched on or off, and
 * with the server down. Each test points palm.baseUrl at its own server, and the teardown stops
 * that server and clears the property. Network work runs on other threads, so waitUntil and
 * assertReachesMain poll. They drain or advance the main looper, sleep briefly, and check again.
 * The tests verify what the flow leaves behind: stored consent, the diagnostics log file, the
 * launch report body, the started MainActivity, and which dialog or toast was shown.
 */
package com.belrarex.wnykqcnl.bcf.ui

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.belrarex.wnykqcnl.bcf.R
import com.selvoto.base.util.AppMkHelper
import com.selvoto.stub.server.AppServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Cold start against the app's server stand-in: privacy guide, consent, launch report, Home. */
@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {

    /**
     * The application gets shared in-process state such as files, the start queue and system
     * services, which the tests read back.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Nullable so that tearDown only stops a server that was actually started.
     */
    private var server: AppServerStub? = null

    /**
     * Remembers the server for tearDown and points the app at the stub's port.
     */
    private fun startServer(privacy: Boolean): AppServerStub =
        AppServerStub.start(0, privacy).also {
            server = it
            System.setProperty("palm.baseUrl", it.baseUrl())
        }

    @After
    fun tearDown() {
        // Runs after every test, even a failing one, so the next test never sees an old server or
        // URL.
        server?.stop()
        System.clearProperty("palm.baseUrl")
    }

    /** Idles the main looper while background work (HTTP on IO threads) catches up. */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        // Up to 250 rounds with a 20 ms sleep each, roughly 5 s of real time for IO threads to
        // post their results back.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun awaitGuide(): Dialog {
        // The guide is found as the latest dialog, so a dialog shown after it would make this
        // check fail.
        assertTrue("guide shown", waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val guide = ShadowDialog.getLatestDialog()
        assertEquals("个人信息保护指引", guide.findViewById<TextView>(R.id.titleView).text.toString())
        return guide
    }

    /** Runs ~10 s of looper time (splash ads close when their countdown ends) until Home starts. */
    private fun assertReachesMain() {
        // Polls up to 40 rounds, each advancing looper time by 500 ms, 20 s in all. This lets
        // splash countdowns run out.
        val started = mutableListOf<Intent>()
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
            // nextStartedActivity returns one intent at a time, so this drains the whole queue
            // until it returns null.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            if (started.any { it.component?.className == MainActivity::class.java.name }) return
        }
        throw AssertionError("MainActivity not started; started=$started")
    }

    @Test
    fun firstStart_guideCannotBeCancelled_disagreeFinishes() {
        startServer(privacy = true)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val guide = awaitGuide()
        // Back must not dismiss the guide; only its buttons close it.
        guide.onBackPressed()
        assertTrue(guide.isShowing)

        // Disagreeing finishes the splash and leaves consent unset.
        guide.findViewById<View>(R.id.cancelButton).performClick()
        assertTrue(activity.isFinishing)
        assertFalse(AppMkHelper.decodeBoolean(MainViewModel.KEY_PRIVACY_AGREED))
    }

    @Test
    fun agree_storesConsent_logs_reportsLaunch_reachesMain_laterStartSkipsGuide() {
        val server = startServer(privacy = true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Agreeing stores consent synchronously. The log entry and the launch report come
        // afterwards.
        awaitGuide().findViewById<View>(R.id.agreeButton).performClick()

        assertTrue(AppMkHelper.decodeBoolean(MainViewModel.KEY_PRIVACY_AGREED))
        // After agreeing, the diagnostics log in the app files directory contains an "oaid_ready"
        // entry.
        assertTrue(File(app.filesDir, "remote_diagnostics.log").readText().contains("oaid_ready"))
        assertTrue("launch reported", waitUntil { server.records("/api/launch").isNotEmpty() })
        // The launch report body carries the official channel.
        assertTrue(server.records("/api/launch")[0].contains("\"channel\":\"official\""))
        assertReachesMain()

        // The old guide is kept so the second start can be shown to open no new dialog: the latest
        // dialog is still that guide, and it is closed.
        val guide = ShadowDialog.getLatestDialog()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertReachesMain()
        assertTrue(ShadowDialog.getLatestDialog() === guide && !guide.isShowing)
    }

    @Test
    fun privacyOff_skipsGuide_offlineShowsToastAndOpensHome() {
        startServer(privacy = false)
        // A null active network makes the app see itself as offline.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(null)
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        // With the server's privacy switch off, consent is stored without any dialog being shown.
        assertTrue(waitUntil { AppMkHelper.decodeBoolean(MainViewModel.KEY_PRIVACY_AGREED) })
        assertReachesMain()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("网络不可用，已进入离线遥控模式", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun serverDown_guideStillShownWithinFallback() {
        // Stopping the server at once leaves a base URL with nothing listening, so every request
        // fails.
        startServer(privacy = false).stop()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Three seconds of looper time give the flow's fallback the chance to show the guide
        // anyway.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNotNull(awaitGuide())
    }
}
