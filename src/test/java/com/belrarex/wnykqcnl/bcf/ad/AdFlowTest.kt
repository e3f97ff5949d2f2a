package com.belrarex.wnykqcnl.bcf.ad

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.belrarex.wnykqcnl.bcf.ui.SplashHotActivity
import com.belrarex.wxmap.utlis.TTMediationRewardVideoAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.selvoto.base.ad.BannerCallback
import com.selvoto.base.ad.CODE_UNKNOWN_AD_TYPE
import com.selvoto.base.ad.FloatBannerManager
import com.selvoto.base.ad.RewardCallback
import com.selvoto.base.ad.adInit
import com.selvoto.base.ad.consumePreparedAdIdAndRun
import com.selvoto.base.ad.showFloatBanner
import com.selvoto.base.ad.showRewardVideo
import com.selvoto.base.util.AppMkHelper
import com.selvoto.stub.server.AppServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Ad placements with the ad SDK stand-in: placeholder ads show, close, report and get out of the way. */
@RunWith(RobolectricTestRunner::class)
class AdFlowTest {

    private lateinit var server: AppServerStub
    private lateinit var page: FragmentActivity

    @Before
    fun setUp() {
        server = AppServerStub.start(0, true)
        System.setProperty("palm.baseUrl", server.baseUrl())
        page = newPage()
        adInit(page) { _, _ -> }
        idle()
    }

    @After
    fun tearDown() {
        // The manager is reached through getInstance, so a banner left by one test would still be
        // showing in the next.
        FloatBannerManager.getInstance().hideFloatBanner()
        server.stop()
        System.clearProperty("palm.baseUrl")
    }

    private fun newPage() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun views(activity: FragmentActivity, text: String, flags: Int) =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, flags) }

    /** The placeholder's word 广告 on screen. */
    private fun adCount(activity: FragmentActivity) = views(activity, "广告", View.FIND_VIEWS_WITH_TEXT).size

    /** Taps the placeholder's close control "×". */
    private fun close(activity: FragmentActivity) {
        // single() fails unless exactly one close control is on screen, so closing also checks
        // that only one ad is shown.
        views(activity, "关闭", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).single().performClick()
        idle()
    }

    /** The ad reports the server stand-in got (posted off the main thread: waits for [min]). */
    private fun adReports(event: String, adType: String, min: Int = 1): List<String> {
        var found = emptyList<String>()
        // Reports are posted off the main thread, so this polls up to 250 times, 20 ms apart
        // (about five seconds). It returns as soon as min matches arrive; on timeout it returns
        // what it found, so the caller's assert shows the count.
        repeat(250) {
            // Matches by substring, so it depends on Gson's compact JSON with no spaces, as in
            // "event":"show".
            found = server.records("/api/ad/report").filter { "\"event\":\"$event\"" in it && "\"adType\":\"$adType\"" in it }
            if (found.size >= min) return found
            Thread.sleep(20)
        }
        return found
    }

    @Test
    fun hotSplash_showsTwoSplashAdsClosingOnCountdown_thenFinishes() {
        val hot = Robolectric.buildActivity(SplashHotActivity::class.java).setup().get()
        idle()
        assertEquals(1, adCount(hot))
        // SPLASH_COUNTDOWN_MS is 3 s: after 3 s the first splash dismisses and the second has
        // taken its place. After 3 s more the second ends and the page finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("second splash, prepared while the first showed", 1, adCount(hot))
        assertFalse(hot.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(0, adCount(hot))
        assertTrue(hot.isFinishing)
        // min = 2 waits until both splash show reports have arrived.
        val shows = adReports("show", "10003", min = 2)
        assertEquals(2, shows.size)
        // The text after "tid": differs only if the two reports carry different tids.
        assertNotEquals("each splash has its own tid", shows[0].substringAfter("\"tid\":"), shows[1].substringAfter("\"tid\":"))
    }

    @Test
    fun sceneInterstitial_clickIsReported_closeFinishesOnce() {
        var finished = 0
        InterstitialFlowHelper.showSceneInterstitial(page, "enter_settings") { finished++ }
        idle()
        assertEquals(1, adCount(page))
        // The tap goes to the parent of the 广告 text, the placeholder block whose click listener
        // reports the click. performClick on the text itself would not reach it.
        views(page, "广告", View.FIND_VIEWS_WITH_TEXT).single().let { (it.parent as View).performClick() }
        close(page)
        assertEquals(0, adCount(page))
        // finished is a count rather than a flag, so a second end callback on close would fail
        // here.
        assertEquals(1, finished)
        assertEquals(1, adReports("show", "10001").size)
        assertEquals(1, adReports("click", "10001").size)
    }

    @Test
    fun nextPageInterstitial_showsOnlyOnTheNextPage_once() {
        InterstitialFlowHelper.markNextActivityInterstitial(page, "enter_feedback")
        // Dispatching on the page that marked the ad must show nothing; it is meant for the next
        // page.
        InterstitialFlowHelper.dispatchPendingNextActivityInterstitialIfNeeded(page)
        idle()
        assertEquals(0, adCount(page))
        val next = newPage()
        // A new activity stands for the next page, and the pending ad shows there.
        InterstitialFlowHelper.dispatchPendingNextActivityInterstitialIfNeeded(next)
        idle()
        assertEquals(1, adCount(next))
        close(next)
        // A second dispatch after the close must not show it again, because the pending mark is
        // used up.
        InterstitialFlowHelper.dispatchPendingNextActivityInterstitialIfNeeded(next)
        idle()
        assertEquals(0, adCount(next))
    }

    @Test
    fun floatBanner_showsOverPage_dragsAndTapIsAClick() {
        var clicks = 0
        // A bar above the content frame, so screen and frame coordinates differ.
        val page = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(android.R.style.Theme_Material_Light) }.setup().get()
        page.showFloatBanner("10004", object : BannerCallback {
            override fun onAdClick() {
                clicks++
            }
        })
        idle()
        val manager = FloatBannerManager.getInstance()
        assertTrue(manager.isFloatBannerShowing())
        // Touches and clicks go to the FrameLayout around the banner view, the container that the
        // manager moves.
        val container = manager.getSavedBannerView()!!.parent as FrameLayout
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) =
            container.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        fun onScreen() = IntArray(2).also { container.getLocationOnScreen(it) }.toList()
        val start = onScreen()
        // DOWN at (100, 320) and UP at (160, 120) move the finger by +60 x and −200 y. The
        // container's on-screen top-left must shift by the same offset.
        touch(MotionEvent.ACTION_DOWN, 100f, 320f)
        touch(MotionEvent.ACTION_MOVE, 160f, 120f)
        touch(MotionEvent.ACTION_UP, 160f, 120f)
        idle()
        assertEquals("top-left follows the finger", listOf(start[0] + 60, start[1] - 200), onScreen())
        // After the drag, a plain click on the container still counts as exactly one ad click.
        container.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun floatBanner_shownFromAnotherPage_leavesTheFirst() {
        val manager = FloatBannerManager.getInstance()
        // true means the manager placed the banner.
        assertTrue(manager.showFloatBanner(page, View(page)))
        val next = newPage()
        val banner = View(next)
        assertTrue(manager.showFloatBanner(next, banner))
        // Banner → container → the second page's content view, so the banner now lives on the new
        // page.
        assertEquals(next.findViewById<View>(android.R.id.content), banner.parent.parent)
    }

    @Test
    fun rewardVideo_rewardsOnClose_andFeedFillsItsContainer() {
        var rewards = 0
        var closes = 0
        page.showRewardVideo("10000", object : RewardCallback {
            override fun onReward() {
                rewards++
            }

            override fun onAdClose() {
                closes++
            }
        })
        idle()
        assertEquals(1, adCount(page))
        assertEquals(0, rewards)
        close(page)
        assertEquals(1, rewards)
        assertEquals(1, closes)

        val container = FrameLayout(page)
        page.setContentView(container)
        val feed = FeedRefreshHelper(page, container)
        // forceRefresh = false still loads a feed ad, because the container is empty.
        feed.refreshNow(forceRefresh = false)
        idle()
        assertTrue(feed.hasAdContent())
        assertEquals(1, adCount(page))
    }

    @Test
    fun attribution_nothingLoads_andEveryFlowGoesOn() {
        // With IS_ATTRIBUTION stored true, every placement is off: init reports false, each flow
        // still runs its end callback and nothing is drawn.
        AppMkHelper.encode("IS_ATTRIBUTION", true)
        val ends = mutableListOf<String>()
        adInit(page) { ok, _ -> ends += "init $ok" }
        SplashAdFlowHelper.showDoubleSplash(page) { ends += "splash" }
        InterstitialFlowHelper.showSceneInterstitial(page, "enter_settings") { ends += "scene" }
        page.showRewardVideo("10000", object : RewardCallback {
            override fun onAdNoNeed() {
                ends += "reward"
            }
        })
        page.showFloatBanner()
        // Five seconds of looper time also runs delayed posts, such as a splash countdown, so a
        // late ad would still be caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The list checks count and order: each end callback runs once, in the order the flows
        // were started.
        assertEquals(listOf("init false", "splash", "scene", "reward"), ends)
        assertEquals(0, adCount(page))
        assertFalse(FloatBannerManager.getInstance().isFloatBannerShowing())
    }

    @Test
    fun loadsFail_beforeInit_withBlankCodeId_orUnknownType() {
        TTAdSdk::class.java.getDeclaredField("ready").apply { isAccessible = true }.setBoolean(null, false)
        val fails = mutableListOf<Int>()
        page.showRewardVideo("10000", object : RewardCallback {
            override fun onAdFail(code: Int, message: String) {
                fails += code
            }
        })
        idle()
        // Readies the SDK again, so the failure that follows comes from the blank code id, with
        // code 40006.
        adInit(page) { _, _ -> }
        idle()
        TTMediationRewardVideoAdManager.getInstance().loadRewardVideoAd(page, "", emptyList(),
            object : TTMediationRewardVideoAdManager.RewardVideoAdCallback {
                override fun onAdLoaded() {}
                override fun onAdLoadFail(code: Int, message: String) {
                    fails += code
                }
                override fun onAdShow(ecpmInfo: MediationAdEcpmInfo?) {}
                override fun onAdClick(ecpmInfo: MediationAdEcpmInfo?) {}
                override fun onRewardVerify(isRewardValid: Boolean) {}
                override fun onAdClose() {}
                override fun onAdShowFail(message: String) {}
            })
        idle()
        // 99999 is not a known ad type, so the failure callback gets CODE_UNKNOWN_AD_TYPE. A call
        // to the success branch would add 0 and break the list.
        consumePreparedAdIdAndRun(page, "99999", { _, _, _ -> fails += 0 }, { code, _ -> fails += code })
        // The codes must come in call order: not initialized, blank code id, unknown type.
        assertEquals(listOf(40000, 40006, CODE_UNKNOWN_AD_TYPE), fails)
        assertEquals(0, adCount(page))
        // The failures are also reported: exactly one error report with adType 10000 must reach
        // the server.
        assertEquals(1, adReports("error", "10000").size)
    }
}
