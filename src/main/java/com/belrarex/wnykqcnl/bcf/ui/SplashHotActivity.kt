/*
 * Shows the warm-start splash ad in a transparent window over the running app, then closes itself
 * without a transition animation. It reads the same IS_GUIYIN and ad_compliance_splash flags as
 * SplashActivity and picks a single splash, a double splash or no ad the same way.
 */
package com.belrarex.wnykqcnl.bcf.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.belrarex.wnykqcnl.bcf.ad.InterstitialFlowHelper
import com.belrarex.wnykqcnl.bcf.ad.SplashAdFlowHelper
import com.selvoto.base.util.AppMkHelper

/**
 * 热启动开屏页（透明背景）。
 *
 * 广告（与冷启 SplashActivity 对齐）：
 * - IS_GUIYIN：双开屏 → 关闭后 InterstitialFlowHelper.markSplashFollowPending() → 关闭自身
 * - 合规态：单开屏 → 关闭后 InterstitialFlowHelper.markSplashFollowPending() → 关闭自身
 */
class SplashHotActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is added only when PREVENT_SCREEN_CAPTURE is stored as false; with no stored
        // value, nothing is added.
        if (!AppMkHelper.decodeBoolean("PREVENT_SCREEN_CAPTURE", true)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val isGuiYin = AppMkHelper.decodeBoolean("IS_GUIYIN", true)
        // A false flag is set true first; in compliance mode, the single splash restores it to
        // false on close.
        if (!isGuiYin) {
            AppMkHelper.encode("IS_GUIYIN", true)
            if (AppMkHelper.decodeBoolean("ad_compliance_splash", false)) {
                SplashAdFlowHelper.showSingleSplash(this) {
                    AppMkHelper.encode("IS_GUIYIN", false)
                    InterstitialFlowHelper.markSplashFollowPending()
                    SplashAdFlowHelper.finishHotSplash()
                    finish()
                    overridePendingTransition(0, 0)
                }
            } else {
                // This branch closes without marking an interstitial follow-up.
                SplashAdFlowHelper.finishHotSplash()
                finish()
                overridePendingTransition(0, 0)
            }
        } else {
            SplashAdFlowHelper.showDoubleSplash(this) {
                InterstitialFlowHelper.markSplashFollowPending()
                SplashAdFlowHelper.finishHotSplash()
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    override fun onDestroy() {
        // Because finishHotSplash also runs here, closing through an ad callback calls it twice,
        // and any other destroy still calls it once.
        SplashAdFlowHelper.finishHotSplash()
        super.onDestroy()
    }
}
