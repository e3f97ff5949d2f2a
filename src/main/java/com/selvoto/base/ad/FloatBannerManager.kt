/*
 * Keeps one banner ad on screen above the app's content and lets the user drag it around.
 * showFloatBanner first puts the ad in a container inside the current Activity's content view.
 * Only if that throws does it add a container to the WindowManager as an overlay window. The
 * shared fields record which of the two modes is active, and hideFloatBanner, updateAdView,
 * setPosition and the touch listener all branch on that flag. One shared instance holds all this
 * state, so showing the banner on a different Activity hides the old one first.
 */
package com.selvoto.base.ad

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.selvoto.base.util.AdLogger
import com.selvoto.base.util.UIUtil

/**
 * Banner 广告悬浮窗管理器（单例）
 *
 * 功能：
 * 1. 优先悬浮在 Activity 内部，失败时使用 WindowManager 实现全局悬浮 Banner
 * 2. 支持拖动移动位置
 * 3. 自动保存 Banner 广告视图
 *
 * 使用方式：
 * ```kotlin
 * // 显示悬浮窗
 * FloatBannerManager.getInstance().showFloatBanner(activity, adView)
 * ```
 */
class FloatBannerManager private constructor() {

    companion object {
        private const val TAG = "FloatBannerManager"

        /**
         * The volatile field lets getInstance read it without a lock; the second null check inside
         * synchronized stops two threads from each creating an instance.
         */
        @Volatile
        private var instance: FloatBannerManager? = null

        fun getInstance(): FloatBannerManager {
            return instance ?: synchronized(this) {
                instance ?: FloatBannerManager().also { instance = it }
            }
        }

        /**
         * 检查是否具有悬浮窗权限
         */
        fun hasOverlayPermission(context: Context): Boolean {
            // Here it is used only in the log line of showFloatBanner; neither display mode checks
            // it before adding its view.
            return Settings.canDrawOverlays(context)
        }
    }

    // 普通模式（Window Manager）
    private var windowManager: WindowManager? = null
    /**
     * Overlay container added directly to windowManager; it is set only in Window Manager mode.
     */
    private var floatContainer: FrameLayout? = null

    // Activity 模式
    private var activityFloatContainer: FrameLayout? = null
    /**
     * The Activity's android.R.id.content view, which holds activityFloatContainer and is the
     * origin for the margins set while dragging.
     */
    private var contentFrame: ViewGroup? = null

    // 保存的广告View
    private var savedBannerView: View? = null

    /**
     * Becomes true only after a mode has finished adding its container, and it gates
     * hideFloatBanner and updateAdView.
     */
    private var isShowing = false
    private var currentActivity: Activity? = null
    /**
     * Chooses which container and which params type every later call works on; it keeps its last
     * value after a hide.
     */
    private var isUsingWindowManager = false

    // 拖动相关
    private var initialX = 0
    /**
     * Screen position of the container and of the finger at ACTION_DOWN; each move is measured as
     * an offset from these.
     */
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    private var isDragging = false

    /**
     * 获取保存的广告View
     */
    fun getSavedBannerView(): View? = savedBannerView

    /**
     * 显示Banner悬浮窗
     */
    fun showFloatBanner(activity: Activity, adView: View): Boolean {
        AdLogger.d(TAG, "showFloatBanner called, hasPermission=${hasOverlayPermission(activity)}, isShowing=$isShowing")

        // A banner left on another Activity is taken down first, so it is shown on this one.
        if (isShowing && currentActivity !== activity) hideFloatBanner()
        // On the same Activity no new container is made; only the ad inside the existing one is
        // swapped.
        if (isShowing) {
            AdLogger.d(TAG, "Float banner already showing")
            // 更新View引用
            updateAdView(adView)
            return true
        }

        // 尝试使用普通悬浮窗模式（无需权限）
        try {
            // Activity mode needs no overlay permission, so it is tried first; only an exception
            // makes the code fall through to the overlay window.
            return showActivityFloatBanner(activity, adView)
        } catch (e: Exception) {
            AdLogger.e(TAG, "Failed to show banner in Activity Mode: ${e.message}")
            e.printStackTrace()
        }

        // Activity模式失败时，尝试Window Manager方式
        try {
            return showWindowManagerFloatBanner(activity, adView)
        } catch (e: Exception) {
            AdLogger.e(TAG, "Failed to show float banner: ${e.message}")
            e.printStackTrace()
        }

        // Reached only when both modes threw.
        return false
    }

    /**
     * Window Manager模式：全局悬浮窗
     */
    @Suppress("DEPRECATION")
    private fun showWindowManagerFloatBanner(activity: Activity, adView: View): Boolean {
        currentActivity = activity
        windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 创建悬浮窗容器
        floatContainer = FrameLayout(activity).apply {
            layoutParams = createFloatParams()
            setOnTouchListener(touchListener)
        }

        // 保存并添加广告View
        savedBannerView = adView
        floatContainer?.addView(adView)

        // 添加到窗口
        windowManager?.addView(floatContainer, floatContainer?.layoutParams)
        // The flags are set only after addView returns. If the window is refused, the exception
        // leaves isShowing false and showFloatBanner returns false.
        isShowing = true
        isUsingWindowManager = true
        AdLogger.d(TAG, "Float banner shown successfully (Window Manager Mode)")
        return true
    }

    /**
     * Activity模式：悬浮在Activity内部
     */
    private fun showActivityFloatBanner(activity: Activity, adView: View): Boolean {
        currentActivity = activity
        contentFrame = activity.window.decorView.findViewById(android.R.id.content)

        // 创建悬浮窗容器
        activityFloatContainer = FrameLayout(activity).apply {
            layoutParams = createActivityFloatParams()
            setOnTouchListener(touchListener)
            // The high elevation draws the container above sibling views with lower elevation in
            // the same content view.
            elevation = 100f
        }

        // 保存并添加廣告View
        savedBannerView = adView
        activityFloatContainer?.addView(adView)

        // 添加到Activity
        contentFrame?.addView(activityFloatContainer)
        isShowing = true
        isUsingWindowManager = false

        AdLogger.d(TAG, "Float banner shown successfully (Activity Mode)")
        return true
    }

    /**
     * 隐藏Banner悬浮窗
     */
    fun hideFloatBanner() {
        if (!isShowing) return

        // The ad is detached from its parent first because a View can have only one parent;
        // without this step it could not be added to a new container on the next show.
        try {
            // 移除广告View
            savedBannerView?.let { adView ->
                (adView.parent as? ViewGroup)?.removeView(adView)
            }

            // The flag decides whether the container is removed from the WindowManager or from the
            // content view, and which pair of fields is cleared.
            if (isUsingWindowManager) {
                // Window Manager模式
                floatContainer?.removeAllViews()
                windowManager?.removeView(floatContainer)
                floatContainer = null
                windowManager = null
            } else {
                // Activity模式
                activityFloatContainer?.removeAllViews()
                contentFrame?.removeView(activityFloatContainer)
                activityFloatContainer = null
                contentFrame = null
            }

            currentActivity = null
            isShowing = false
            AdLogger.d(TAG, "Float banner hidden")
        } catch (e: Exception) {
            AdLogger.e(TAG, "Failed to hide float banner: ${e.message}")
            // The container went with its window, so the banner counts as hidden.
            currentActivity = null
            isShowing = false
        }
    }

    /**
     * 是否正在显示
     */
    fun isFloatBannerShowing(): Boolean = isShowing

    /**
     * 更新广告View
     */
    fun updateAdView(adView: View) {
        // 悬浮窗已显示且正在展示同一广告视图时，跳过重复更新
        if (isShowing && savedBannerView === adView) {
            AdLogger.d(TAG, "updateAdView: 相同广告视图已在展示中，跳过更新")
            return
        }

        // The view is stored even while hidden; getSavedBannerView then returns it, but no
        // container is touched.
        savedBannerView = adView

        if (isShowing) {
            // The container is picked by the same mode flag, so the new ad keeps the current
            // position and drag behaviour.
            val container = if (isUsingWindowManager) floatContainer else activityFloatContainer
            container?.let {
                it.removeAllViews()
                it.addView(adView)
            }
        }
    }

    /**
     * 创建Window Manager悬浮窗参数
     */
    private fun createFloatParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // TYPE_APPLICATION_OVERLAY is the overlay window type from Android O on; older
                // versions use TYPE_PHONE.
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            },
            // FLAG_NOT_FOCUSABLE: 不获取焦点
            // FLAG_LAYOUT_NO_LIMITS: 允许超出屏幕边界
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT
        )
        // With BOTTOM gravity, y counts up from the screen bottom, so 120 dp lifts the banner off
        // the bottom edge; the drag formula uses the same convention.
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // 设置Y轴偏移，避免太靠近底部
        params.y = UIUtil.dip2Px(120)
        return params
    }

    /**
     * 创建Activity悬浮窗参数
     */
    private fun createActivityFloatParams(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // Matches the 120 dp lift of overlay mode, using a margin instead of a y offset.
        params.bottomMargin = UIUtil.dip2Px(120)
        return params
    }

    /**
     * 设置位置
     */
    fun setPosition(gravity: Int, x: Int = 0, y: Int = 0) {
        // In Activity mode only gravity is applied: x and y are ignored, and any margins left by
        // an earlier drag stay in place.
        if (isUsingWindowManager) {
            // Window Manager模式
            floatContainer?.let { container ->
                (container.layoutParams as? WindowManager.LayoutParams)?.let { params ->
                    params.gravity = gravity
                    params.x = x
                    params.y = y
                    windowManager?.updateViewLayout(container, params)
                }
            }
        } else {
            // Activity模式
            activityFloatContainer?.let { container ->
                (container.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                    params.gravity = gravity
                    // Assigning layoutParams again makes the container lay out with the new
                    // gravity.
                    container.layoutParams = params
                }
            }
        }
    }

    /**
     * 触摸监听器 - 支持拖动
     */
    private val touchListener = object : View.OnTouchListener {
        @Suppress("DEPRECATION")
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Each gesture starts as a tap. isDragging turns true only once a move passes
                    // the threshold, and then stays true until the next ACTION_DOWN.
                    isDragging = false
                    val location = IntArray(2)
                    v?.getLocationOnScreen(location)
                    initialX = location[0]
                    initialY = location[1]
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    return false
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = (event.rawX - initialTouchX).toInt()
                    val deltaY = (event.rawY - initialTouchY).toInt()

                    // Movement of 10 pixels or less on both axes counts as jitter. For example, a
                    // 6 by 8 pixel move changes nothing and, before any drag has started, returns
                    // false.
                    if (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10) {
                        isDragging = true

                        if (isUsingWindowManager) {
                            // Window Manager模式
                            val params = getFloatContainerParams()
                            // Both display sizes fall back to 0 when no Activity is recorded.
                            val screenWidth = currentActivity?.windowManager?.defaultDisplay?.width ?: 0
                            val screenHeight = currentActivity?.windowManager?.defaultDisplay?.height ?: 0

                            // Converts a screen position into gravity-relative offsets. For
                            // example, with a width of 1080, a banner 200 wide and the left edge
                            // moved from 300 by 40, x = 340 + 100 - 540 = -100.
                            params.x = initialX + deltaX + (v?.width ?: 0) / 2 - screenWidth / 2
                            // The y offset grows as the finger moves up, because BOTTOM gravity
                            // measures from the bottom. It is reduced by the banner's height.
                            params.y = -initialY - deltaY + screenHeight - (v?.height ?: 0)

                            // For example, with a screen height of 1920, a banner top at 1500, a
                            // height of 100 and the finger moved up by 200: y = -1500 + 200 + 1920
                            // - 100 = 520. That is the gap between the new bottom edge at 1400 and
                            // the screen bottom.
                            windowManager?.updateViewLayout(floatContainer, params)
                        } else {
                            // Activity模式
                            val container = activityFloatContainer ?: return false
                            (container.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                                // 计算新的位置
                                // Margins count from the content frame, so its screen position is taken off.
                                val frameOnScreen = IntArray(2).also { contentFrame?.getLocationOnScreen(it) }
                                // Only the left and top are kept from going negative. For example,
                                // an initial left of 300 in a frame at 0, moved by -400, gives
                                // -100, which is clamped to 0. Nothing bounds the right or bottom
                                // edge.
                                val newLeft = (initialX - frameOnScreen[0] + deltaX).coerceAtLeast(0)
                                val newTop = (initialY - frameOnScreen[1] + deltaY).coerceAtLeast(0)

                                // Margins place the banner only from the top-left corner.
                                params.gravity = Gravity.TOP or Gravity.START
                                params.leftMargin = newLeft
                                params.topMargin = newTop

                                container.layoutParams = params
                            }
                        }
                    }
                    // Once a drag has started, each move is consumed.
                    return isDragging
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // A release after a drag is consumed too, so the view's own touch handling
                    // does not also treat it as a tap.
                    return isDragging
                }
            }
            return false
        }
    }

    /**
     * 获取悬浮窗容器的布局参数
     */
    private fun getFloatContainerParams(): WindowManager.LayoutParams {
        // Falls back to new default params when the container is missing or holds a different
        // params type.
        return floatContainer?.layoutParams as? WindowManager.LayoutParams ?: createFloatParams()
    }
}
