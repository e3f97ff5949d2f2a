/*
 * Robolectric tests that drive MainActivity through a real lifecycle and check four behaviours:
 * tab switching, back handling on Home, the secure-window flag, and the hot splash shown on return
 * from the background. Each launch builds, creates and resumes the activity, then drains the main
 * looper so that posted fragment transactions and toasts have run before any assertion. Settings
 * are written with AppMkHelper before the launch that should read them, so that order matters. The
 * hot-splash test clears the splash guard at its end so that later tests start with the guard
 * cleared.
 */
package com.belrarex.wnykqcnl.bcf.ui

import android.os.Looper
import android.view.WindowManager
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.ad.SplashAdFlowHelper
import com.belrarex.wnykqcnl.bcf.ui.fragment.HomeFragment
import com.belrarex.wnykqcnl.bcf.ui.fragment.SettingsFragment
import com.selvoto.base.util.AppMkHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Runs every task due now on the main looper; without it, asynchronously committed fragment
     * changes would not yet be applied.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /**
     * The fragment that currently fills the container, which is how each test tells which page is
     * showing.
     */
    private fun MainActivity.page() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * Infix `and` binds tighter than `!=`, so this reads as (flags and FLAG_SECURE) != 0.
     */
    private fun MainActivity.isSecure() =
        window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    @Test
    fun opensOnHomeAndSettingsTabMovesTheSelection() {
        val activity = launch().get()
        assertTrue(activity.page() is HomeFragment)
        // On Home, both the tab button and its icon must be selected, not just one of them.
        assertTrue(activity.binding.btnHome.isSelected && activity.binding.ivHome.isSelected)
        assertFalse(activity.binding.ivSettings.isSelected)

        activity.binding.btnSettings.performClick()
        idle()
        assertTrue(activity.page() is SettingsFragment)
        assertTrue(activity.binding.btnSettings.isSelected && activity.binding.ivSettings.isSelected)
        assertFalse(activity.binding.ivHome.isSelected)
    }

    @Test
    fun secondBackOnHomeWithinThreeSecondsFinishes() {
        val activity = launch().get()
        // The first back press on Home only shows the toast and leaves the activity running.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("再按一次返回手机主屏幕", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun windowIsSecureUntilScreenCaptureIsAllowed() {
        assertTrue(launch().get().isSecure())
        // The stored switch is written before the second launch, so only that new activity sees
        // it.
        AppMkHelper.encode("PREVENT_SCREEN_CAPTURE", true)
        assertFalse(launch().get().isSecure())
    }

    @Test
    fun comingBackFromBackgroundOpensHotSplashOnce() {
        // Consent is stored before the launch so the activity starts in the agreed state this
        // check is about.
        AppMkHelper.encode(MainViewModel.KEY_PRIVACY_AGREED, true)
        val controller = launch()
        val shadow = shadowOf(controller.get())
        // A cold launch starts no other activity.
        assertNull(shadow.nextStartedActivity)

        // Pause and stop, then restart and resume, stand for leaving the app and coming back.
        controller.pause().stop()
        controller.restart().resume()
        idle()
        assertEquals(SplashHotActivity::class.java.name, shadow.nextStartedActivity?.component?.className)
        // nextStartedActivity removes the intent it returns, so a second null proves the hot
        // splash was started only once.
        assertNull(shadow.nextStartedActivity)
        // The hot splash page never really opens here, so clear the guard it would clear.
        SplashAdFlowHelper.finishHotSplash()
    }
}
