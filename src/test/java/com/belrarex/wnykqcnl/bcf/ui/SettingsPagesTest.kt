/*
 * Robolectric tests for the pages reached from the Settings tab: the guest name and the sound and
 * vibration switches, feedback submission, the agreement, privacy and About pages, and the policy
 * page with back navigation. Every test sets the ad-off switch first and opens Settings through
 * MainActivity. For rows that start another activity, the test takes the recorded intent and
 * builds that activity itself. The feedback test runs against a local AppServerStub whose base URL
 * it passes through the palm.baseUrl system property. It then checks both the page's reaction and
 * what the server received.
 */
package com.belrarex.wnykqcnl.bcf.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.ui.fragment.PolicyFragment
import com.belrarex.wnykqcnl.bcf.ui.fragment.SettingsFragment
import com.selvoto.base.util.AppMkHelper
import com.selvoto.stub.server.AppServerStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {

    @Before
    fun adsOff() {
        // Ads are another area's job; switched off so these tests see only the settings pages.
        AppMkHelper.encode("IS_ATTRIBUTION", true)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds and resumes MainActivity, lets Home settle, then switches to Settings and lets that
     * transaction apply.
     */
    private fun openSettings(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.openSettings()
        idle()
        return activity
    }

    /**
     * The switch state is read from the resource its drawable came from, because the on and off
     * states differ only in their image.
     */
    private fun switchRes(activity: Activity, id: Int) =
        shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId

    private fun title(activity: Activity) =
        activity.findViewById<TextView>(R.id.titleView).text.toString()

    /** Clicks a Settings row and builds the activity it starts. */
    private inline fun <reified T : Activity> clickRowAndOpen(main: MainActivity, rowId: Int): T {
        // The click only records a start request; Robolectric does not open the next activity.
        main.findViewById<android.view.View>(rowId).performClick()
        idle()
        // This takes the recorded intent off the queue; the page is then built from that same
        // intent, so it gets whatever extras the row put there.
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(T::class.java, intent).setup().get()
        idle()
        return page
    }

    @Test
    fun guestIdAndSwitchesSurviveRestart() {
        // Run 1: read the guest name and turn both switches off.
        val first = openSettings()
        val name = first.findViewById<TextView>(R.id.userName).text.toString()
        // The name must have word characters after "游客 : " and must not end in "----".
        assertTrue(name, Regex("游客 : \\w+").matches(name) && !name.endsWith("----"))
        assertEquals(R.drawable.settings_toggle_on, switchRes(first, R.id.soundSwitch))
        first.findViewById<ImageView>(R.id.soundSwitch).performClick()
        first.findViewById<ImageView>(R.id.vibrationSwitch).performClick()
        idle()
        assertEquals(R.drawable.settings_toggle_off, switchRes(first, R.id.soundSwitch))
        assertEquals(R.drawable.settings_toggle_off, switchRes(first, R.id.vibrationSwitch))
        // A fresh activity must read the same name and switch states back from storage.
        first.finish()

        val second = openSettings()
        assertEquals(name, second.findViewById<TextView>(R.id.userName).text.toString())
        assertEquals(R.drawable.settings_toggle_off, switchRes(second, R.id.soundSwitch))
        assertEquals(R.drawable.settings_toggle_off, switchRes(second, R.id.vibrationSwitch))
        // Turning sound on again from its stored off state checks that the switch also works in
        // the other direction.
        second.findViewById<ImageView>(R.id.soundSwitch).performClick()
        idle()
        assertEquals(R.drawable.settings_toggle_on, switchRes(second, R.id.soundSwitch))
    }

    @Test
    fun feedbackRefusesBlankAndSendsDescription() {
        // The server's base URL goes in a system property, which the finally block clears so later
        // tests do not use a stopped server.
        val server = AppServerStub.start(0, true)
        System.setProperty("palm.baseUrl", server.baseUrl())
        try {
            val page = clickRowAndOpen<FeedbackActivity>(openSettings(), R.id.contactServiceRow)
            assertEquals("意见反馈", title(page))
            val submit = page.findViewById<TextView>(R.id.submitButton)

            // A description of spaces alone counts as blank: the page shows a toast and sends no
            // request.
            page.findViewById<EditText>(R.id.problemDescEditText).setText("   ")
            submit.performClick()
            idle()
            assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast())
            assertTrue(server.records("/api/feedback").isEmpty())

            page.findViewById<EditText>(R.id.contactEditText).setText("13800000000")
            page.findViewById<EditText>(R.id.problemDescEditText).setText("空调没有反应")
            submit.performClick()
            // Submission runs off the main thread, so this polls for up to 10 s, sleeping and
            // draining the looper until the page finishes.
            val deadline = System.currentTimeMillis() + 10_000
            while (!page.isFinishing && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                idle()
            }
            assertTrue(page.isFinishing)
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
            // single() also fails if the blank attempt produced a record, so exactly one request
            // reached the server.
            val body = server.records("/api/feedback").single()
            assertTrue(body, body.contains("13800000000") && body.contains("空调没有反应"))
        } finally {
            System.clearProperty("palm.baseUrl")
            server.stop()
        }
    }

    @Test
    fun agreementPrivacyAndAboutRowsOpenTheirPages() {
        val main = openSettings()
        // Both rows open WebActivity, each with its own title and an https page whose URL names
        // its file.
        for ((row, label, file) in listOf(
            Triple(R.id.userAgreementRow, "用户协议", "user.html"),
            Triple(R.id.privacyRow, "隐私政策", "private.html"),
        )) {
            val web = clickRowAndOpen<WebActivity>(main, row)
            assertEquals(label, title(web))
            val url = shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl
            assertTrue(url, url.startsWith("https://") && url.contains(file))
        }

        val about = clickRowAndOpen<AboutUsActivity>(main, R.id.aboutRow)
        // The About page shows the version string as "版本 1.0.0".
        assertEquals("版本 1.0.0", about.findViewById<TextView>(R.id.versionView).text.toString())
    }

    @Test
    fun policyPageShowsTitleAndBodyAndBackReturns() {
        val main = openSettings()
        // openPolicy puts a policy page with the given title and body over Settings.
        main.openPolicy("用户须知", "正文内容")
        idle()
        assertEquals("用户须知", title(main))
        assertEquals("正文内容", main.findViewById<TextView>(R.id.contentView).text.toString())

        // Back pops the policy page and returns to Settings, not to Home.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val current = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertFalse(current is PolicyFragment)
        assertTrue(current is SettingsFragment)
    }
}
