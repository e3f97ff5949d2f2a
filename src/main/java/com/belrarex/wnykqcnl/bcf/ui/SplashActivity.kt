/*
 * Runs the cold-start gate that handles privacy consent, the device identifier lookup and splash
 * ads before opening MainActivity. onResume starts either fetchPrivacyConfig or
 * requestOaidThenContinue. The privacy path ends in requestOaidThenContinue once consent is
 * recorded, and onOaidReady hands off to continueToApp. continueToApp goes straight to
 * MainActivity when offline, or runs ad initialisation and a single or double splash before
 * enterMain. The boolean fields are one-shot latches, so repeated resumes, late network replies
 * and the 3-second fallback Runnables each let a step run at most once.
 */
package com.belrarex.wnykqcnl.bcf.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.hjq.umeng.UmengClient
import com.belrarex.wnykqcnl.bcf.ad.InterstitialFlowHelper
import com.belrarex.wnykqcnl.bcf.ad.SplashAdFlowHelper
import com.belrarex.wnykqcnl.bcf.databinding.FragmentSplashBinding
import com.belrarex.wnykqcnl.bcf.diagnostics.RemoteDiagnosticLogger
import com.belrarex.wnykqcnl.bcf.ui.dialog.PalmDialogHelper
import com.selvoto.base.ad.adInit
import com.selvoto.base.attribution.AttributionLaunchHelper
import com.selvoto.base.net.RetrofitManager
import com.selvoto.base.util.AppMkHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.GetChannelUtils

/**
 * 冷启动 Splash。
 *
 * 流程：
 * - 已同意隐私：获取 OAID 后进入广告初始化与开屏流程。
 * - 未同意隐私：先拉取隐私配置，开启后展示隐私弹窗；拒绝则直接退出。
 * - 无网络时跳过广告流程，直接进入主页。
 * - 在 `ad_compliance_splash=true` 的分支中会走单次开屏；false 分支则直接跳入主页。
 */
class SplashActivity : BaseActivity<FragmentSplashBinding, MainViewModel>() {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * oaidStarted stops a second identifier lookup from starting; oaidFinished makes onOaidReady
     * act only once, whichever of cache, callback, exception or timeout arrives first.
     */
    private var oaidStarted = false
    private var oaidFinished = false
    /**
     * Set once the ad flow or the offline exit begins, so later continueToApp calls return early.
     */
    private var flowStarted = false
    /**
     * Keeps the privacy config request to one per activity instance across repeated onResume
     * calls.
     */
    private var agreementShown = false
    /**
     * Lets only the first of the server result and the timeout fallback decide the privacy branch.
     */
    private var privacyHandled = false
    /**
     * Limits the offline toast to one showing until the network is seen as available again.
     */
    private var networkToastShown = false
    private val apiService by lazy { RetrofitManager().apiService }

    /**
     * Fires 3 seconds after the lookup starts if no source has answered, and continues with
     * whatever OAID is stored.
     */
    private val oaidFallback = Runnable {
        onOaidReady("timeout", AppMkHelper.decodeString("OAID"))
    }

    /**
     * Treats a preferences request slower than 3 seconds as privacy enabled, so the guide dialog
     * is shown.
     */
    private val privacyFallback = Runnable {
        onPrivacyFetched(true)
    }

    override fun enableStayInterstitial(): Boolean = false

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) = Unit

    override fun statusBarInsetTarget(): View = binding.splashTopContent

    override fun observeViewModel() = Unit

    override fun onResume() {
        super.onResume()
        // Runs on every resume once consent exists; the latches in requestOaidThenContinue and
        // continueToApp make repeats return early, and posting to the root view defers the work to
        // a later main-thread message.
        if (viewModel.hasAgreedPrivacy()) {
            binding.root.post { requestOaidThenContinue() }
        } else {
            if (!agreementShown) {
                agreementShown = true
                binding.root.post { fetchPrivacyConfig() }
            }
        }
    }

    private fun fetchPrivacyConfig() {
        mainHandler.postDelayed(privacyFallback, 3_000)

        lifecycleScope.launch(Dispatchers.IO) {
            val privacy = try {
                val resp = apiService.getPreferences()
                // A missing data or privacy field counts as true. The result is cached so the
                // catch branch can reuse it; with nothing cached, the default is true again.
                val value = resp.data?.privacy ?: true
                AppMkHelper.encode("privacy", value)
                value
            } catch (e: Exception) {
                AppMkHelper.decodeBoolean("privacy", true)
            }
            // Cancels the timeout and returns to the main thread; if the timeout already fired,
            // onPrivacyFetched ignores this second result.
            mainHandler.removeCallbacks(privacyFallback)
            mainHandler.post { onPrivacyFetched(privacy) }
        }
    }

    private fun onPrivacyFetched(privacy: Boolean) {
        if (privacyHandled) return
        privacyHandled = true
        if (isFinishing || isDestroyed) return
        // When the config turns privacy prompting off, consent is recorded without a dialog and
        // the flow continues directly.
        if (!privacy) {
            viewModel.acceptPrivacy()
            AppMkHelper.encode("privacy", false)
            RemoteDiagnosticLogger.init(this)
            requestOaidThenContinue()
        } else {
            showPersonalInfoGuide()
        }
    }

    private fun showPersonalInfoGuide() {
        PalmDialogHelper.showPersonalInfoGuide(
            this,
            {
                viewModel.acceptPrivacy()
                RemoteDiagnosticLogger.init(this)
                requestOaidThenContinue()
            },
            {
                // Declining closes the splash without going further.
                finish()
            }
        )
    }

    private fun requestOaidThenContinue() {
        if (oaidFinished) {
            continueToApp()
            return
        }
        if (oaidStarted) {
            return
        }
        oaidStarted = true
        // The timeout is armed before the cache check; the cache path removes it at once through
        // onOaidReady.
        mainHandler.postDelayed(oaidFallback, 3_000)
        val cachedOaid = AppMkHelper.decodeString("OAID")
        if (cachedOaid.isNotBlank()) {
            onOaidReady("cache", cachedOaid)
            return
        }
        try {
            // The channel falls back to "official" when none is returned, and the callback result
            // is posted to the UI thread, so the latches are only touched there.
            UmengClient.init(
                applicationContext,
                false,
                GetChannelUtils.getChannel() ?: "official"
            ) { oaid ->
                runOnUiThread {
                    onOaidReady("umeng", oaid)
                }
            }
        } catch (e: Exception) {
            onOaidReady("exception", AppMkHelper.decodeString("OAID"))
        }
    }

    private fun onOaidReady(source: String, oaid: String?) {
        // Null or empty input falls back to the stored OAID before the once-only check.
        val safeOaid = if (oaid.isNullOrEmpty()) AppMkHelper.decodeString("OAID") else oaid
        if (oaidFinished) {
            return
        }
        oaidFinished = true
        mainHandler.removeCallbacks(oaidFallback)
        // 空值或字面量 "null" 视为无效 OAID
        val finalOaid = if (!TextUtils.isEmpty(safeOaid) && !"null".equals(safeOaid, ignoreCase = true)) {
            safeOaid.orEmpty().trim()
        } else {
            ""
        }
        if (finalOaid.isNotEmpty()) {
            AppMkHelper.encode("OAID", finalOaid)
        }
        RemoteDiagnosticLogger.log("splash", "oaid_ready source=$source empty=${finalOaid.isEmpty()}")
        continueToApp()
    }

    private fun continueToApp() {
        if (flowStarted || isFinishing || isDestroyed) {
            return
        }
        // Attribution launch tracking runs before the network check, so it also happens on the
        // offline path.
        AttributionLaunchHelper.initAndTrackLaunch(this)
        if (!isNetworkAvailable()) {
            continueOfflineToMain()
            return
        }
        // Set here only for the online path; continueOfflineToMain sets it for the offline one.
        flowStarted = true
        adInit(this) { _, _ ->
            if (isFinishing || isDestroyed) {
                return@adInit
            }
            // IS_GUIYIN defaults to true. A stored false is switched to true before any ad. With
            // ad_compliance_splash on, a single splash runs and the flag goes back to false on
            // close; otherwise MainActivity opens with no ad. A true flag gives a double splash.
            val isGuiYin = AppMkHelper.decodeBoolean("IS_GUIYIN", true)
            if (!isGuiYin) {
                AppMkHelper.encode("IS_GUIYIN", true)
                if (AppMkHelper.decodeBoolean("ad_compliance_splash", false)) {
                    SplashAdFlowHelper.showSingleSplash(this) {
                        AppMkHelper.encode("IS_GUIYIN", false)
                        enterMain()
                    }
                } else {
                    enterMain()
                }
                return@adInit
            }
            SplashAdFlowHelper.showDoubleSplash(this) {
                enterMain()
            }
        }
    }

    private fun enterMain() {
        // Marks a follow-up interstitial as pending; the offline path skips this.
        InterstitialFlowHelper.markSplashFollowPending()
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    private fun continueOfflineToMain() {
        flowStarted = true
        if (!networkToastShown) {
            networkToastShown = true
            Toast.makeText(this, "网络不可用，已进入离线遥控模式", Toast.LENGTH_SHORT).show()
        }
        RemoteDiagnosticLogger.log("splash", "offline_skip_ad_flow_enter_main")
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing service or missing active network counts as offline, and coming back online
        // re-arms the offline toast.
        val available = connectivityManager?.activeNetworkInfo?.isAvailable == true
        if (available) {
            networkToastShown = false
        }
        return available
    }

    override fun onDestroy() {
        // Removes pending fallbacks so they do not fire after the activity is gone.
        mainHandler.removeCallbacks(oaidFallback)
        mainHandler.removeCallbacks(privacyFallback)
        super.onDestroy()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }
}
