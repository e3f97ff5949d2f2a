/*
 * Hosts the app's single-activity navigation, swapping one fragment container between a home root
 * and stacked screens, and launching separate web, feedback and about activities. Each forward
 * navigation goes through runFragmentActionWhenReady and commits a back-stack transaction. On the
 * container's next frame it recomputes the stay scene and asks InterstitialFlowHelper for a scene
 * interstitial, restoring home or settings page ads when that finishes. currentStayScene maps the
 * visible fragment to a scene key and also syncs bottom-nav selection and visibility. Fragment
 * actions requested after state is saved are parked and replayed in onResume.
 */
package com.belrarex.wnykqcnl.bcf.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.hjq.toast.Toaster
import com.belrarex.wnykqcnl.bcf.ad.InterstitialFlowHelper
import com.belrarex.wnykqcnl.bcf.databinding.ActivityMainBinding
import com.belrarex.wnykqcnl.bcf.model.PalmDevice
import com.belrarex.wnykqcnl.bcf.model.PalmDeviceType
import com.belrarex.wnykqcnl.bcf.ui.fragment.AirConditionerRemoteFragment
import com.belrarex.wnykqcnl.bcf.ui.fragment.BrandPickerFragment
import com.belrarex.wnykqcnl.bcf.ui.fragment.DeviceTypeFragment
import com.belrarex.wnykqcnl.bcf.ui.fragment.HomeFragment
import com.belrarex.wnykqcnl.bcf.ui.fragment.PolicyFragment
import com.belrarex.wnykqcnl.bcf.ui.fragment.RoomPickerFragment
import com.belrarex.wnykqcnl.bcf.ui.fragment.SearchDeviceFragment
import com.belrarex.wnykqcnl.bcf.ui.fragment.SettingsFragment
import com.belrarex.wnykqcnl.bcf.ui.fragment.TvRemoteFragment
import com.selvoto.base.BaseApplication

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {
    /**
     * Time in milliseconds of the last back press on the root screen; starting at 0 makes the
     * first press always show the toast instead of exiting.
     */
    private var lastBackPressedAt = 0L
    /**
     * Holds at most one deferred fragment action; a newer request made while state is saved
     * overwrites the older one.
     */
    private var pendingFragmentAction: (() -> Unit)? = null

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }

    override fun getViewModelClass() = MainViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        setupBottomNav()
        setupWindowInsets()
        // Only on fresh creation; after recreation the FragmentManager restores the fragment and
        // back stack itself, so adding HomeFragment again would duplicate the root.
        if (savedInstanceState == null) {
            replaceRoot(HomeFragment())
            updateBottomNav(isHome = true)
        }
        // Fires on every push and pop, so the scene key, nav state and ads of the newly visible
        // fragment are refreshed with a forced reload.
        supportFragmentManager.addOnBackStackChangedListener {
            updateStayScene()
            refreshCurrentPageAds(forceReload = true)
        }
        onBackPressedDispatcher.addCallback(this) {
            // With stacked screens back pops one entry; with an empty stack only the root remains,
            // which uses the double-press exit.
            if (supportFragmentManager.backStackEntryCount > 0) {
                runFragmentActionWhenReady {
                    supportFragmentManager.popBackStack()
                    // The pop is asynchronous, so the post waits until the container shows the
                    // previous fragment before naming the scene, e.g. returning to HomeFragment
                    // yields "fragment_return_HomeFragment".
                    binding.fragmentContainer.post {
                        updateStayScene()
                        InterstitialFlowHelper.showSceneInterstitial(
                            this@MainActivity,
                            currentFragmentScene("fragment_return")
                        ) {
                            restoreCurrentPageAdsIfMissing()
                        }
                    }
                }
            } else {
                handleHomeBackPress()
            }
        }
    }

    fun openHome(clearBackStack: Boolean = false, showInterstitial: Boolean = false) {
        if (clearBackStack) {
            // Popping with null and INCLUSIVE removes every back-stack entry before the root is
            // replaced by a new HomeFragment.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        replaceRoot(HomeFragment())
        // Posted so the replace has been applied and findFragmentById returns the new HomeFragment
        // when the scene is read.
        binding.fragmentContainer.post {
            updateStayScene()
            if (showInterstitial) {
                InterstitialFlowHelper.showSceneInterstitial(this, "main_home") {
                    restoreCurrentPageAdsIfMissing()
                }
            }
            // Both dispatch calls run even when showInterstitial is false, so an interstitial
            // queued after splash or for the next activity can appear once home is shown.
            InterstitialFlowHelper.dispatchPendingSplashFollowIfNeeded(this)
            InterstitialFlowHelper.dispatchPendingNextActivityInterstitialIfNeeded(this)
        }
    }

    fun openDeviceType() = open(DeviceTypeFragment(), "enter_device_type")
    fun openRoomPicker() = open(RoomPickerFragment(), "enter_room_picker")
    fun openBrandPicker() = open(BrandPickerFragment(), "enter_brand_picker")
    fun openSearch() = open(SearchDeviceFragment(), "enter_search_device")

    fun openRemote(device: PalmDevice) {
        // The when has no else branch, so it must cover every PalmDeviceType; adding an enum value
        // forces a new branch here at compile time.
        val fragment: Fragment = when (device.type) {
            PalmDeviceType.AIR_CONDITIONER -> AirConditionerRemoteFragment.newInstance(device)
            PalmDeviceType.TV -> TvRemoteFragment.newInstance(device)
        }
        // The scene comes from the enum name, e.g. TV gives "enter_remote_tv" and AIR_CONDITIONER
        // gives "enter_remote_air_conditioner".
        open(fragment, "enter_remote_${device.type.name.lowercase()}")
    }

    fun openSettings() = open(SettingsFragment(), "enter_settings")

    fun openPolicy(title: String, body: String) {
        runFragmentActionWhenReady {
            // Unlike open, no interstitial is shown here; PolicyFragment falls into "main_unknown"
            // in currentStayScene, which also hides the bottom nav.
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, PolicyFragment.newInstance(title, body))
                .addToBackStack("PolicyFragment")
                .commit()
            binding.fragmentContainer.post { updateStayScene() }
        }
    }

    fun openWebPage(title: String, url: String) {
        WebActivity.startUrl(this, url, title)
    }

    fun openWebHtml(title: String, html: String) {
        WebActivity.startHtml(this, title, html)
    }

    fun openFeedback(title: String) {
        // The scene is marked with InterstitialFlowHelper before the activity starts; openWebPage
        // and openWebHtml launch without any mark.
        InterstitialFlowHelper.markNextActivityInterstitial(this, "enter_feedback")
        FeedbackActivity.start(this, title)
    }

    fun openAboutUs() {
        InterstitialFlowHelper.markNextActivityInterstitial(this, "enter_about_us")
        AboutUsActivity.start(this)
    }

    override fun onResume() {
        // Runs before super.onResume so the scene key is already set when the base class resumes.
        updateStayScene()
        super.onResume()
        // Replayed after super.onResume, once the FragmentManager normally is no longer
        // state-saved; flush rechecks this and keeps the action queued otherwise.
        flushPendingFragmentAction()
        // The forced refresh is skipped whenever consumePageAdRefreshSkip returns true for this
        // caller.
        if (!BaseApplication.consumePageAdRefreshSkip(this, "MainActivity.onResume")) {
            refreshCurrentPageAds(forceReload = true)
        }
    }

    private fun open(fragment: Fragment, scene: String) {
        runFragmentActionWhenReady {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, fragment)
                .addToBackStack(fragment.javaClass.simpleName)
                .commit()
            binding.fragmentContainer.post {
                updateStayScene()
                InterstitialFlowHelper.showSceneInterstitial(this, scene) {
                    restoreCurrentPageAdsIfMissing()
                }
            }
        }
    }

    /**
     * No addToBackStack, so the root is never popped; back with an empty stack reaches
     * handleHomeBackPress instead.
     */
    private fun replaceRoot(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
        binding.fragmentContainer.post { updateStayScene() }
    }

    private fun currentFragmentScene(prefix: String): String {
        val currentFragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
        val fragmentName = currentFragment?.javaClass?.simpleName.orEmpty()
        // With no fragment in the container the name is empty and only the prefix is returned.
        return if (fragmentName.isBlank()) prefix else "${prefix}_$fragmentName"
    }

    private fun handleHomeBackPress() {
        val now = System.currentTimeMillis()
        // A second press within 3000 ms inclusive exits: presses at 10000 and 12500 differ by
        // 2500, so the task moves back and the activity finishes; at 10000 and 13500 the second
        // press only resets the timer and toasts again.
        if (now - lastBackPressedAt <= 3000L) {
            moveTaskToBack(true)
            finish()
        } else {
            lastBackPressedAt = now
            Toaster.show("再按一次返回手机主屏幕")
        }
    }

    /**
     * Besides storing the scene key, this also updates bottom-nav state through currentStayScene.
     */
    private fun updateStayScene() {
        updateStaySceneKey(currentStayScene())
    }

    override fun getStayInterstitialSceneKey(): String {
        return currentStayScene()
    }

    override fun onPendingNextActivityInterstitialFinished() {
        binding.fragmentContainer.post {
            restoreCurrentPageAdsIfMissing()
        }
    }

    /**
     * Not a pure getter: each call also sets bottom-nav visibility and selection; any unlisted
     * fragment maps to "main_unknown" with the nav hidden.
     */
    private fun currentStayScene(): String {
        val currentFragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
        updateBottomNavVisibility(currentFragment)
        updateFloatBannerVisibility(currentFragment)
        val isHome = currentFragment is HomeFragment
        val isSettings = currentFragment is SettingsFragment
        val sceneKey = when (currentFragment) {
            is HomeFragment -> "main_home"
            is SettingsFragment -> "main_settings"
            is DeviceTypeFragment -> "main_device_type"
            is RoomPickerFragment -> "main_room_picker"
            is BrandPickerFragment -> "main_brand_picker"
            is SearchDeviceFragment -> "main_search_device"
            is AirConditionerRemoteFragment -> "main_remote_ac"
            is TvRemoteFragment -> "main_remote_tv"
            else -> "main_unknown"
        }
        updateBottomNav(isHome, isSettings)
        return sceneKey
    }

    /**
     * Home and settings refresh all their page ads, the other listed screens only their banner,
     * and unlisted fragments such as PolicyFragment are ignored.
     */
    private fun refreshCurrentPageAds(forceReload: Boolean) {
        when (val currentFragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)) {
            is HomeFragment -> currentFragment.refreshPageAds(forceReload)
            is SettingsFragment -> currentFragment.refreshPageAds(forceReload)
            is DeviceTypeFragment -> currentFragment.refreshBannerAd(forceReload)
            is RoomPickerFragment -> currentFragment.refreshBannerAd(forceReload)
            is BrandPickerFragment -> currentFragment.refreshBannerAd(forceReload)
            is SearchDeviceFragment -> currentFragment.refreshBannerAd(forceReload)
            is TvRemoteFragment -> currentFragment.refreshBannerAd(forceReload)
            is AirConditionerRemoteFragment -> currentFragment.refreshBannerAd(forceReload)
        }
    }

    /**
     * Only home and settings restore missing ads after an interstitial; other screens are left as
     * they are.
     */
    private fun restoreCurrentPageAdsIfMissing() {
        when (val currentFragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)) {
            is HomeFragment -> currentFragment.restorePageAdsIfMissing()
            is SettingsFragment -> currentFragment.restorePageAdsIfMissing()
        }
    }

    // Fragment 状态已保存时先缓存操作，到 onResume 再执行。
    private fun runFragmentActionWhenReady(action: () -> Unit) {
        // After finish or destroy the action is dropped rather than queued.
        if (isFinishing || isDestroyed) return
        if (supportFragmentManager.isStateSaved) {
            pendingFragmentAction = action
            return
        }
        action()
    }

    private fun flushPendingFragmentAction() {
        val action = pendingFragmentAction ?: return
        // If state is still saved the action stays queued for the next onResume.
        if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) return
        // Cleared before invoking so each queued action runs once.
        pendingFragmentAction = null
        action()
    }

    private fun setupBottomNav() {
        binding.btnHome.setOnClickListener {
            val current = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
            // Tapping the home tab while home is shown does nothing.
            if (current !is HomeFragment) {
                openHome(clearBackStack = true)
                // current is captured before openHome, so the tab-switch interstitial appears only
                // when leaving settings; other screens hide the bottom nav anyway.
                if (current is SettingsFragment) {
                    binding.fragmentContainer.post {
                        InterstitialFlowHelper.showSceneInterstitial(this, "tab_switch_home") {
                            restoreCurrentPageAdsIfMissing()
                        }
                    }
                }
            }
        }
        binding.btnSettings.setOnClickListener {
            val current = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
            if (current !is SettingsFragment) {
                // Settings is pushed onto the back stack above home, so back from settings pops to
                // home instead of exiting.
                openSettings()
            }
        }
    }

    private fun updateBottomNav(isHome: Boolean, isSettings: Boolean = false) {
        binding.btnHome.isSelected = isHome
        binding.ivHome.isSelected = isHome
        binding.btnSettings.isSelected = isSettings
        binding.ivSettings.isSelected = isSettings
    }

    private fun updateBottomNavVisibility(currentFragment: Fragment?) {
        val showBottomNav = currentFragment is HomeFragment || currentFragment is SettingsFragment
        binding.bottomNav.visibility = if (showBottomNav) View.VISIBLE else View.GONE
    }

    private fun updateFloatBannerVisibility(currentFragment: Fragment?) {
    }

    override fun observeViewModel() = Unit

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNav) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Converts 12 dp to pixels, e.g. a density of 2.75 gives 33 px added below the
            // navigation bar inset.
            val extraBottom = (12 * resources.displayMetrics.density).toInt()
            view.updatePadding(bottom = bars.bottom + extraBottom)
            // Returning CONSUMED stops the insets from being dispatched to the bottom nav's
            // children.
            WindowInsetsCompat.CONSUMED
        }
    }
}
