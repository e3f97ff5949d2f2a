/*
 * Gives every page the same startup order in onCreate: immersive system bars, the reflected
 * binding set as content, an optional status-bar inset, then the subclass's initView and
 * observeViewModel. A per-scene stay timer runs on the main looper alongside it. onResume first
 * dispatches any pending splash and next-page interstitials, then marks the page resumed and
 * starts the timer. onPause stops the timer, and updateStaySceneKey restarts it when the scene
 * changes. Subclasses can turn the timer off or supply their own scene key.
 */
package com.belrarex.wnykqcnl.bcf.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.belrarex.wnykqcnl.bcf.ad.InterstitialFlowHelper
import com.belrarex.wnykqcnl.bcf.util.SystemBarHelper
import com.selvoto.base.util.UIUtil
import java.lang.reflect.ParameterizedType

/**
 * 页面基类：沉浸式状态栏、ViewBinding（由 VB 的静态 inflate(LayoutInflater) 反射创建）、ViewModel，
 * 以及“停留插屏”：页面停留在同一场景 [STAY_INTERSTITIAL_DELAY_MS] 后请求该场景的插屏。
 */
abstract class BaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {

    companion object {
        const val STAY_INTERSTITIAL_DELAY_MS = 60_000L
    }

    lateinit var binding: VB

    /**
     * Created on first access through ViewModelProvider(this), so it is scoped to this activity
     * and must not be read before the activity is attached.
     */
    val viewModel: VM by lazy { ViewModelProvider(this)[getViewModelClass()] }

    private val stayHandler = Handler(Looper.getMainLooper())
    private var staySceneKey = ""
    private var isStayResumed = false
    /**
     * Reads staySceneKey only when it fires, so the request carries whatever scene was current at
     * that moment.
     */
    private val stayRunnable = Runnable { InterstitialFlowHelper.showStayInterstitial(this, staySceneKey) }

    abstract fun getViewModelClass(): Class<VM>

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun observeViewModel()

    /** 该 view 获得状态栏高度的顶部内边距。 */
    open fun statusBarInsetTarget(): View? = null

    open fun enableStayInterstitial(): Boolean = true

    open fun getStayInterstitialSceneKey(): String = javaClass.simpleName

    /** InterstitialFlowHelper 在“下一页插屏”结束后回调。 */
    open fun onPendingNextActivityInterstitialFinished() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarHelper.setImmersive(this)
        binding = inflateBinding()
        setContentView(binding.root)
        statusBarInsetTarget()?.let(UIUtil::applyStatusBarInset)
        initView(savedInstanceState)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        InterstitialFlowHelper.dispatchPendingSplashFollowIfNeeded(this)
        InterstitialFlowHelper.dispatchPendingNextActivityInterstitialIfNeeded(this)
        isStayResumed = true
        // Re-read on every resume, so a page coming back from pause waits a full
        // STAY_INTERSTITIAL_DELAY_MS again rather than continuing the old countdown.
        staySceneKey = getStayInterstitialSceneKey()
        scheduleStayInterstitial()
    }

    override fun onPause() {
        isStayResumed = false
        stayHandler.removeCallbacks(stayRunnable)
        super.onPause()
    }

    /** 场景变化时重新计时；同一场景重复调用不影响计时。 */
    fun updateStaySceneKey(key: String) {
        if (key == staySceneKey) return
        staySceneKey = key
        scheduleStayInterstitial()
    }

    private fun scheduleStayInterstitial() {
        // Removing first keeps at most one pending callback, so repeated scheduling never queues
        // several requests.
        stayHandler.removeCallbacks(stayRunnable)
        if (isStayResumed && enableStayInterstitial()) {
            stayHandler.postDelayed(stayRunnable, STAY_INTERSTITIAL_DELAY_MS)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        // VB is the first type argument where a subclass extends BaseActivity directly.
        var cls: Class<*> = javaClass
        // Walks up through intermediate base classes until the one whose superclass is
        // BaseActivity. For example, a page extending an intermediate base that extends
        // BaseActivity<XBinding, VM> stops at that intermediate base and reads XBinding from it.
        while (cls.superclass != BaseActivity::class.java) cls = cls.superclass
        val vbClass = (cls.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        return vbClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }
}
