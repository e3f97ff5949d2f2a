// Stands in for the TT / GroMore ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

/**
 * One filled ad, of any kind. Its view is a placeholder: a solid block with the word 广告 at the
 * asked size and a close control "×" (content description 关闭). It reports show when attached,
 * click when tapped and dismiss when closed; a splash also closes when its countdown ends, and a
 * reward video verifies its reward on close.
 */
class TTNativeExpressAd internal constructor(private val context: Context, private val slot: AdSlot) {

    interface ExpressAdInteractionListener {
        fun onAdShow(view: View)
        fun onAdClicked(view: View)
        fun onAdDismiss()
        fun onRewardVerify(rewardValid: Boolean) {}
    }

    companion object {
        const val SPLASH_COUNTDOWN_MS = 3_000L
    }

    private val handler = Handler(Looper.getMainLooper())
    private val countdownEnd = Runnable { dismiss() }
    private var listener: ExpressAdInteractionListener? = null
    private var adView: View? = null
    private var closed = false

    fun setExpressInteractionListener(listener: ExpressAdInteractionListener?) {
        this.listener = listener
    }

    fun getExpressAdView(): View = view(context)

    fun getShowEcpm(): MediationAdEcpmInfo {
        val fallback = slot.mediationAdSlot?.splashRequestInfo
        return MediationAdEcpmInfo(fallback?.adnName ?: "pangle", fallback?.adnSlotId ?: slot.codeId, "0")
    }

    /** Interstitials and reward videos: shown over the activity's window until closed. */
    fun showFullScreen(activity: Activity) {
        (activity.window.decorView as ViewGroup).addView(view(activity))
    }

    fun destroy() {
        handler.removeCallbacks(countdownEnd)
        adView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    private fun dismiss() {
        if (closed) return
        closed = true
        handler.removeCallbacks(countdownEnd)
        if (slot.nativeAdType == AdSlot.TYPE_REWARD_VIDEO) listener?.onRewardVerify(true)
        if (slot.nativeAdType == AdSlot.TYPE_REWARD_VIDEO || slot.nativeAdType == AdSlot.TYPE_FULL_SCREEN_VIDEO) destroy()
        listener?.onAdDismiss()
    }

    private fun view(ctx: Context): View = adView ?: buildPlaceholder(ctx).also { adView = it }

    /** The one placeholder every kind shows. */
    private fun buildPlaceholder(ctx: Context): View {
        val density = ctx.resources.displayMetrics.density
        fun px(dp: Float) = if (dp > 0f) (dp * density).toInt() else ViewGroup.LayoutParams.MATCH_PARENT
        return FrameLayout(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(px(slot.expressWidthDp), px(slot.expressHeightDp))
            setBackgroundColor(Color.parseColor("#FF9F43"))
            addView(TextView(ctx).apply {
                text = "广告"
                textSize = 20f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(TextView(ctx).apply {
                text = "×"
                textSize = 20f
                setTextColor(Color.WHITE)
                contentDescription = "关闭"
                setPadding((12 * density).toInt(), 0, (12 * density).toInt(), 0)
                setOnClickListener { dismiss() }
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
            setOnClickListener { listener?.onAdClicked(it) }
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    listener?.onAdShow(v)
                    if (slot.nativeAdType == AdSlot.TYPE_SPLASH) handler.postDelayed(countdownEnd, SPLASH_COUNTDOWN_MS)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    handler.removeCallbacks(countdownEnd)
                }
            })
        }
    }
}
