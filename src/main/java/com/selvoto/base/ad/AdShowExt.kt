/*
 * Extension functions on FragmentActivity that get ad identifiers and use them to load and show
 * splash, interstitial, reward video, feed and banner ads, passing each ad event on to the
 * caller's callback. Every show function first checks isAttribution; when it is true, it calls
 * onAdNoNeed and stops. Otherwise consumePreparedAdIdAndRun supplies an aid, a tid and a rulesIds
 * list, or a code and message that go straight to the caller's onAdFail. The aid and rulesIds go
 * to a manager's load call, and the tid is kept for reportShowed and reportClicked. In the show
 * functions, load failures also go to reportError.
 */
package com.selvoto.base.ad

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.belrarex.wxmap.utlis.TTInterstitialAdManager
import com.belrarex.wxmap.utlis.TTMediationBannerAdManager
import com.belrarex.wxmap.utlis.TTMediationFeedAdManager
import com.belrarex.wxmap.utlis.TTMediationRewardVideoAdManager
import com.belrarex.wxmap.utlis.TTMediationSplashAdManager
import com.selvoto.base.Constants
import com.selvoto.base.ext.isAttribution

/**
 * Loads and shows the splash ad in a container laid over the activity. The report calls always
 * pass Constants.GM_KP, whatever adType is given, so adType only changes which identifiers are
 * fetched.
 */
fun FragmentActivity.showSplash(adType: String = Constants.GM_KP, callback: SplashCallback? = null) {
  if (isAttribution()) {
    Log.d("SplashAdTrace", "showSplash skip by isAttribution adType=$adType")
    callback?.onAdNoNeed()
    return
  }
  Log.d("SplashAdTrace", "showSplash start adType=$adType")
  // The caller's onAdFail can come from two places: here, when no identifiers are obtained, or
  // later from the splash manager when the load or show fails.
  consumePreparedAdIdAndRun(
    this,
    adType,
    { aid, tid, rulesIds ->
      Log.d("SplashAdTrace", "showSplash adIdReady aid=$aid tid=$tid rulesCount=${rulesIds.size}")
      // Full-screen host for the splash ad, attached hidden on top of the window content
      val container = FrameLayout(this)
      container.layoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      // The container stays GONE until onAdLoaded, so a load that never succeeds leaves nothing
      // visible over the content.
      container.visibility = View.GONE
      // A child added to the decor view sits above the activity's content view, so the splash
      // covers the whole screen.
      val decorView = window.decorView as ViewGroup
      decorView.addView(container)

      // Load failure, close and show failure all share this removal, so every way the splash can
      // end takes the host view back off the window.
      val removeContainer: () -> Unit = {
        decorView.removeView(container)
      }

      val manager = TTMediationSplashAdManager.getInstance()
      manager.loadAndShowSplashAd(this, container, aid, rulesIds, 3500, object : TTMediationSplashAdManager.SplashAdCallback {
        override fun onAdLoaded() {
          container.visibility = View.VISIBLE
        }

        override fun onAdLoadFail(code: Int, message: String) {
          reportError(this@showSplash, message, code, Constants.GM_KP)
          removeContainer()
          // The container is removed before the caller hears of the failure, so the caller sees a
          // clean window when it continues.
          callback?.onAdFail(code, message)
        }

        override fun onAdShow(ecpmInfo: MediationAdEcpmInfo?) {
          reportShowed(this@showSplash, tid, ecpmInfo, Constants.GM_KP)
          callback?.onAdShow()
        }

        override fun onAdClick(ecpmInfo: MediationAdEcpmInfo?) {
          reportClicked(this@showSplash, tid, ecpmInfo, Constants.GM_KP)
        }

        override fun onAdClose() {
          removeContainer()
          callback?.onAdClose()
        }

        override fun onAdShowFail(message: String) {
          removeContainer()
          // A show failure carries no code from the manager, so -1 is passed, matching the other
          // show functions.
          callback?.onAdFail(-1, message)
        }
      })
    },
    onFail = { code, message ->
      Log.d("SplashAdTrace", "showSplash adIdFail code=$code message=$message")
      callback?.onAdFail(code, message)
    }
  )
}

/**
 * Warms a splash ad for a later showSplash by passing the identifiers to preloadSplashAd. No
 * failure handler is passed, so an identifier failure gives no signal here. The reason text goes
 * to prepareAdId unchanged.
 */
fun FragmentActivity.prepareSplash(adType: String = Constants.GM_KP, reason: String = "准备下一个开屏") {
  if (isAttribution()) return
  prepareAdId(
    this,
    adType,
    reason,
    { aid, _, rulesIds ->
      val manager = TTMediationSplashAdManager.getInstance()
      manager.preloadSplashAd(this, aid, rulesIds)
    }
  )
}

fun FragmentActivity.prepareInterstitial(adType: String = Constants.GM_CP, reason: String = "准备插屏") {
  if (isAttribution()) return
  val manager = TTInterstitialAdManager.getInstance()
  // Returns early when the shared interstitial manager already has an ad that is ready, loading or
  // showing, so repeated calls don't start overlapping loads.
  if (manager.isAdAvailable() || manager.isAdLoading() || manager.isAdShowing()) return
  prepareAdId(
    this,
    adType,
    reason,
    { aid, _, rulesIds ->
      // Preload only; the ad is shown later by showInterstitial
      val callback = object : TTInterstitialAdManager.InterstitialFullAdCallback {
        override fun onAdLoaded() {
        }

        override fun onAdLoadFail(code: Int, message: String) {
        }

        override fun onAdShow(ecpmInfo: MediationAdEcpmInfo?) {
        }

        override fun onAdClick(ecpmInfo: MediationAdEcpmInfo?) {
        }

        override fun onAdClose() {
        }

        override fun onAdShowFail(message: String) {
        }
      }
      manager.loadInterstitialFullAd(this, aid, rulesIds, callback, false)
    }
  )
}

/**
 * Loads an interstitial and shows it as soon as it is ready. The delay limit is measured from
 * startMs, which is taken once the identifiers arrive, not from this call. With maxShowDelayMs =
 * 3000, an onAdLoaded at 3200 ms gives elapsedMs 3200 > 3000, so code -2 is reported and the ad is
 * never shown. At exactly 3000 ms the ad still shows because the check is strict. A null limit
 * turns the check off.
 */
fun FragmentActivity.showInterstitial(
  adType: String = Constants.GM_CP,
  callback: InterstitialCallback? = null,
  maxShowDelayMs: Long? = null,
) {
  if (isAttribution()) {
    callback?.onAdNoNeed()
    return
  }
  consumePreparedAdIdAndRun(
    this,
    adType,
    { aid, tid, rulesIds ->
      val startMs = System.currentTimeMillis()
      val manager = TTInterstitialAdManager.getInstance()
      // This flag is local to this call's load, so each showInterstitial call can issue at most
      // one show.
      var showIssued = false

      // Shows at most once; gives up when the ad became ready later than maxShowDelayMs
      fun tryShowInterstitial() {
        if (showIssued) {
          return
        }
        val elapsedMs = System.currentTimeMillis() - startMs
        if (maxShowDelayMs != null && elapsedMs > maxShowDelayMs) {
          reportError(this, "插屏展示超时放弃", -2, Constants.GM_CP)
          callback?.onAdFail(-2, "插屏展示超时放弃")
          return
        }
        // The flag is set only after the timeout check passes, so a timed-out attempt doesn't
        // count as an issued show.
        showIssued = true
        Log.d("PalmInterstitialTiming", "showInterstitial: callShow aid=$aid tid=$tid elapsedMs=$elapsedMs maxShowDelayMs=$maxShowDelayMs")
        manager.showInterstitialFullAd(this)
      }

      Log.d("PalmInterstitialTiming", "showInterstitial: adIdReady aid=$aid tid=$tid elapsedMs=${System.currentTimeMillis() - startMs} rulesCount=${rulesIds.size}")
      // The show happens from onAdLoaded through tryShowInterstitial, so nothing is shown when the
      // load fails.
      manager.loadInterstitialFullAd(this, aid, rulesIds, object : TTInterstitialAdManager.InterstitialFullAdCallback {
        override fun onAdLoaded() {
          tryShowInterstitial()
        }

        override fun onAdLoadFail(code: Int, message: String) {
          reportError(this@showInterstitial, message, code, Constants.GM_CP)
          callback?.onAdFail(code, message)
        }

        override fun onAdShow(ecpmInfo: MediationAdEcpmInfo?) {
          reportShowed(this@showInterstitial, tid, ecpmInfo, Constants.GM_CP)
          callback?.onAdShow()
        }

        override fun onAdClick(ecpmInfo: MediationAdEcpmInfo?) {
          reportClicked(this@showInterstitial, tid, ecpmInfo, Constants.GM_CP)
        }

        override fun onAdClose() {
          callback?.onAdClose()
        }

        override fun onAdShowFail(message: String) {
          callback?.onAdFail(-1, message)
        }
      })
    },
    onFail = { code, message -> callback?.onAdFail(code, message) })
}

/**
 * Loads a reward video and shows it at once from onAdLoaded, on the same manager instance that
 * loaded it.
 */
fun FragmentActivity.showRewardVideo(
  adType: String = Constants.GM_JL,
  callback: RewardCallback? = null
) {
  if (isAttribution()) {
    callback?.onAdNoNeed()
    return
  }
  consumePreparedAdIdAndRun(
    this,
    adType,
    { aid, tid, rulesIds ->
      val manager = TTMediationRewardVideoAdManager.getInstance()
      manager.loadRewardVideoAd(this, aid, rulesIds = rulesIds, callback = object : TTMediationRewardVideoAdManager.RewardVideoAdCallback {
        override fun onAdLoaded() {
          manager.showRewardVideoAd(this@showRewardVideo)
        }

        override fun onAdLoadFail(code: Int, message: String) {
          reportError(this@showRewardVideo, message, code, Constants.GM_JL)
          callback?.onAdFail(code, message)
        }

        override fun onAdShow(ecpmInfo: MediationAdEcpmInfo?) {
          reportShowed(this@showRewardVideo, tid, ecpmInfo, Constants.GM_JL)
          callback?.onAdShow()
        }

        override fun onAdClick(ecpmInfo: MediationAdEcpmInfo?) {
          reportClicked(this@showRewardVideo, tid, ecpmInfo, Constants.GM_JL)
        }

        // onReward fires only for a valid reward. An invalid one is dropped silently; the caller
        // still gets onAdClose when the ad ends.
        override fun onRewardVerify(isRewardValid: Boolean) {
          if (isRewardValid) {
            callback?.onReward()
          }
        }

        override fun onAdClose() {
          callback?.onAdClose()
        }

        override fun onAdShowFail(message: String) {
          callback?.onAdFail(-1, message)
        }
      })
    },
    onFail = { code, message -> callback?.onAdFail(code, message) }
  )
}

/**
 * Shows a feed ad in the container, reusing the ad already held by that container's manager when
 * it can. A fresh load happens only when forceReload is true, when no ad is reusable, or when
 * showing the reusable ad fails.
 */
fun FragmentActivity.showFeed(
  container: FrameLayout,
  adType: String = Constants.GM_XXL,
  width: Float = 320f,
  height: Float = 200f,
  callback: FeedCallback? = null,
  forceReload: Boolean = false
) {
  if (isAttribution()) {
    callback?.onAdNoNeed()
    return
  }
  // getOrCreate keys the manager by container, so each container keeps its own ad, tid and
  // callback.
  val manager = TTMediationFeedAdManager.getOrCreate(container)
  // This is local to the call, so each showFeed call reports at most one show, however many show
  // events arrive.
  var feedShowReported = false

  // When the manager has no non-blank tid yet, this returns without setting the flag, so a later
  // show event can still report.
  fun reportFeedShowOnce(info: MediationAdEcpmInfo?) {
    if (feedShowReported) {
      return
    }
    val tid = manager.getTrackTid()
    if (tid.isNullOrBlank()) {
      return
    }
    feedShowReported = true
    reportShowed(this, tid, info, Constants.GM_XXL)
  }

  val selfCallback = object : TTMediationFeedAdManager.FeedAdCallback {
    override fun onAdLoaded(adList: List<TTNativeExpressAd>, ecpmInfo: MediationAdEcpmInfo?) {
      // Index 0 shows the first ad of the list, which matches desiredAdCount = 1 in the load
      // below.
      val show = manager.showFeedAd(this@showFeed, container, 0)
      if (show) {
        callback?.onAdShow()
        return
      } else {
        callback?.onAdFail(-1, "信息流展示失败")
      }
    }

    override fun onAdLoadFail(code: Int, message: String) {
      reportError(this@showFeed, message, code, Constants.GM_XXL)
      callback?.onAdFail(code, message)
    }

    override fun onAdShow(ad: TTNativeExpressAd, view: View?, adEcpmInfo: MediationAdEcpmInfo?) {
      reportFeedShowOnce(adEcpmInfo)
      callback?.onAdShow()
    }

    override fun onAdClick(ad: TTNativeExpressAd, view: View?, adEcpmInfo: MediationAdEcpmInfo?) {
      manager.getTrackTid()?.let { reportClicked(this@showFeed, it, adEcpmInfo, Constants.GM_XXL) }
      callback?.onAdClick()
    }

    override fun onAdClose(ad: TTNativeExpressAd) {
      callback?.onAdClose()
    }

    override fun onAdShowFail(message: String) {
      callback?.onAdFail(-1, message)
    }
  }
  // The callback is set before the reuse check and the load, so events from either path reach this
  // call's handlers and not those of an earlier call.
  manager.updateCallback(selfCallback)

  if (!forceReload && manager.hasReusableAd()) {
    if (manager.showFeedAd(this, container, 0)) {
      // The reuse path has no fresh ecpm info, so null is reported with the tid stored by an
      // earlier load.
      reportFeedShowOnce(null)
      callback?.onAdShow()
      return
    }
  }

  consumePreparedAdIdAndRun(this, adType, { aid, tid, rulesIds ->
    manager.updateTrackTid(tid)
    manager.loadFeedAd(
      activity = this,
      adUnitId = aid,
      expectedWidthDp = width,
      expectedHeightDp = height,
      desiredAdCount = 1,
      directDownloadNetworkType = rulesIds,
      callback = selfCallback
    )
  }, onFail = { code, message -> callback?.onAdFail(code, message) })
}

/**
 * Same flow as showFeed, but it uses the single banner manager from getInstance, which
 * showFloatBanner also uses. Each call's updateCallback replaces whatever callback was set before.
 */
fun FragmentActivity.showBanner(
  container: FrameLayout,
  adType: String = Constants.GM_Banner,
  callback: BannerCallback? = null,
  forceReload: Boolean = false
) {
  if (isAttribution()) {
    callback?.onAdNoNeed()
    return
  }
  val manager = TTMediationBannerAdManager.getInstance()
  var bannerShowReported = false

  fun reportBannerShowOnce(info: MediationAdEcpmInfo?) {
    if (bannerShowReported) {
      return
    }
    val tid = manager.getTrackTid()
    if (tid.isNullOrBlank()) {
      return
    }
    bannerShowReported = true
    reportShowed(this, tid, info, Constants.GM_Banner)
  }

  val selfCallback = object : TTMediationBannerAdManager.BannerAdCallback {
    override fun onAdLoaded(ad: TTNativeExpressAd, ecpmInfo: MediationAdEcpmInfo?) {
      // On success, no onAdShow goes to the caller here. The caller hears of the show from the
      // manager's onAdShow or onAdAlreadyShowing.
      if (manager.showBannerAd(this@showBanner, container, forceReload = forceReload)) {
        reportBannerShowOnce(ecpmInfo)
        return
      }
      callback?.onAdFail(-1, "Banner展示失败")
    }

    override fun onAdLoadFail(code: Int, message: String) {
      reportError(this@showBanner, message, code, Constants.GM_Banner)
      callback?.onAdFail(code, message)
    }

    override fun onAdShow(view: View?, ecpmInfo: MediationAdEcpmInfo?) {
      reportBannerShowOnce(ecpmInfo)
      callback?.onAdShow()
    }

    override fun onAdClick(view: View?, ecpmInfo: MediationAdEcpmInfo?) {
      manager.getTrackTid()?.let { reportClicked(this@showBanner, it, ecpmInfo, Constants.GM_Banner) }
      callback?.onAdClick()
    }

    override fun onAdClose() {
      callback?.onAdClose()
    }

    override fun onAdShowFail(message: String) {
      callback?.onAdFail(-1, message)
    }

    // A banner that is already on screen counts as shown, so it is reported once and the caller
    // gets onAdShow.
    override fun onAdAlreadyShowing(ad: TTNativeExpressAd, ecpmInfo: MediationAdEcpmInfo?) {
      reportBannerShowOnce(ecpmInfo)
      callback?.onAdShow()
    }
  }
  manager.updateCallback(selfCallback)

  if (!forceReload && manager.hasReusableAd()) {
    // The reuse path calls showBannerAd without forceReload, and reports the manager's current
    // ecpm info instead of null.
    if (manager.showBannerAd(this, container)) {
      reportBannerShowOnce(manager.getCurrentAdEcpmInfo())
      callback?.onAdShow()
      return
    }
  }

  consumePreparedAdIdAndRun(this, adType, { aid, tid, rulesIds ->
    manager.updateTrackTid(tid)
    manager.loadBannerAd(
      activity = this,
      adUnitId = aid,
      directDownloadNetworkType = rulesIds,
      forceReload = forceReload,
      callback = selfCallback
    )
  }, onFail = { code, message -> callback?.onAdFail(code, message) })
}

/**
 * Like showBanner, but shows the ad through showFloatBannerAd with only the activity, so no
 * container is passed. It shares the banner manager, its tid and its callback slot with
 * showBanner.
 */
fun FragmentActivity.showFloatBanner(
  adType: String = Constants.GM_Banner,
  callback: BannerCallback? = null,
  forceReload: Boolean = false
) {
  if (isAttribution()) {
    callback?.onAdNoNeed()
    return
  }
  val manager = TTMediationBannerAdManager.getInstance()
  var bannerShowReported = false

  fun reportFloatBannerShowOnce(info: MediationAdEcpmInfo?) {
    if (bannerShowReported) {
      return
    }
    val tid = manager.getTrackTid()
    if (tid.isNullOrBlank()) {
      return
    }
    bannerShowReported = true
    reportShowed(this, tid, info, Constants.GM_Banner)
  }

  val selfCallback = object : TTMediationBannerAdManager.BannerAdCallback {
    override fun onAdLoaded(ad: TTNativeExpressAd, ecpmInfo: MediationAdEcpmInfo?) {
      // A false return means the floating show failed, and the caller gets -1 with a fixed
      // message.
      if (manager.showFloatBannerAd(this@showFloatBanner)) {
        reportFloatBannerShowOnce(ecpmInfo)
        return
      }
      callback?.onAdFail(-1, "悬浮窗Banner展示失败")
    }

    override fun onAdLoadFail(code: Int, message: String) {
      reportError(this@showFloatBanner, message, code, Constants.GM_Banner)
      callback?.onAdFail(code, message)
    }

    override fun onAdShow(view: View?, ecpmInfo: MediationAdEcpmInfo?) {
      reportFloatBannerShowOnce(ecpmInfo)
      callback?.onAdShow()
    }

    override fun onAdClick(view: View?, ecpmInfo: MediationAdEcpmInfo?) {
      manager.getTrackTid()?.let { reportClicked(this@showFloatBanner, it, ecpmInfo, Constants.GM_Banner) }
      callback?.onAdClick()
    }

    override fun onAdClose() {
      callback?.onAdClose()
    }

    override fun onAdShowFail(message: String) {
      callback?.onAdFail(-1, message)
    }

    override fun onAdAlreadyShowing(ad: TTNativeExpressAd, ecpmInfo: MediationAdEcpmInfo?) {
      reportFloatBannerShowOnce(ecpmInfo)
      callback?.onAdShow()
    }
  }
  manager.updateCallback(selfCallback)

  if (!forceReload && manager.hasReusableAd()) {
    // A reusable banner can be shown floating without a new load, whichever show function loaded
    // it.
    if (manager.showFloatBannerAd(this)) {
      reportFloatBannerShowOnce(manager.getCurrentAdEcpmInfo())
      callback?.onAdShow()
      return
    }
  }

  consumePreparedAdIdAndRun(this, adType, { aid, tid, rulesIds ->
    manager.updateTrackTid(tid)
    manager.loadBannerAd(
      activity = this,
      adUnitId = aid,
      directDownloadNetworkType = rulesIds,
      forceReload = forceReload,
      callback = selfCallback
    )
  }, onFail = { code, message -> callback?.onAdFail(code, message) })
}

/**
 * Only hides the floating banner; it has no attribution check and sends no callbacks.
 */
fun FragmentActivity.hideFloatBanner() {
  TTMediationBannerAdManager.getInstance().hideFloatBannerAd()
}

/**
 * Overload that fixes adType to Constants.GM_Banner, passes no callback and keeps forceReload
 * false.
 */
fun FragmentActivity.showBanner(container: FrameLayout) {
  showBanner(container, Constants.GM_Banner, callback = null, forceReload = false)
}

fun FragmentActivity.showBanner(container: FrameLayout, adType: String) {
  showBanner(container, adType, callback = null, forceReload = false)
}

/**
 * Same as the full showBanner with forceReload false, so a reusable ad is shown before any new
 * load.
 */
fun FragmentActivity.showBanner(
  container: FrameLayout,
  adType: String,
  callback: BannerCallback?
) {
  showBanner(container, adType, callback = callback, forceReload = false)
}

/**
 * These overloads also keep forceReload false and default the ad type to Constants.GM_Banner.
 */
fun FragmentActivity.showFloatBanner() {
  showFloatBanner(Constants.GM_Banner, callback = null, forceReload = false)
}

fun FragmentActivity.showFloatBanner(adType: String) {
  showFloatBanner(adType, callback = null, forceReload = false)
}

fun FragmentActivity.showFloatBanner(adType: String, callback: BannerCallback?) {
  showFloatBanner(adType, callback = callback, forceReload = false)
}
