/*
 * Settings screen: sound and vibration switches, a user id label, and rows that open feedback, web
 * pages and an about page through the host activity. Each switch click sends the inverted current
 * value to the activity-scoped MainViewModel, and the icons change only when its LiveData
 * observers fire. The banner is shown on every resume and hidden when the view is destroyed. The
 * host must be a MainActivity.
 */
package com.belrarex.wnykqcnl.bcf.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.common.base.BaseFragment
import com.belrarex.wnykqcnl.bcf.databinding.FragmentSettingsBinding
import com.belrarex.wnykqcnl.bcf.ui.MainActivity
import com.belrarex.wnykqcnl.bcf.ui.MainViewModel
import com.selvoto.base.ad.FloatBannerManager
import com.selvoto.base.ad.hideFloatBanner
import com.selvoto.base.ad.showFloatBanner
import com.selvoto.base.manager.UserProfileManager

/**
 * 设置页
 *
 * 声音 / 震动开关（根据开关状态显示设置页开/关图标）
 * 状态同步：观察 MainViewModel.soundEnabled / vibrationEnabled
 * 点击"联系客服"→打开意见反馈
 * 点击"用户协议"→打开用户协议网页
 * 点击"隐私政策"→打开隐私政策网页
 * 点击"关于我们"→打开关于我们
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {

    /**
     * Set after the first onResume, so only later resumes force a banner reload.
     */
    private var hasResumedOnce = false
    /**
     * Activity-scoped, so the sound and vibration state is shared with anything else in the same
     * activity that uses this view model.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun statusBarInsetTarget(): View? = binding.topBar

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBar.setOnBackClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun bindListeners() {
        binding.soundSwitch.setOnClickListener {
            // A null value counts as on, so a click before any value is set sends false.
            viewModel.updateSound(!(viewModel.soundEnabled.value ?: true))
        }

        binding.vibrationSwitch.setOnClickListener {
            viewModel.updateVibration(!(viewModel.vibrationEnabled.value ?: true))
        }

        // 联系客服
        binding.contactServiceRow.setOnClickListener {
            hostActivity().openFeedback("意见反馈")
        }

        // 用户协议
        binding.userAgreementRow.setOnClickListener {
            hostActivity().openWebPage("用户协议", "https://docs.example/doc/862612/user.html?time=20260625111219")
        }

        // 隐私政策
        binding.privacyRow.setOnClickListener {
            hostActivity().openWebPage("隐私政策", "https://docs.example/doc/862612/private.html?time=20260625111219")
        }

        // 关于我们
        binding.aboutRow.setOnClickListener {
            hostActivity().openAboutUs()
        }
    }

    override fun observeData() {
        // Bound to viewLifecycleOwner, so observers detach with the view and are registered again
        // when it is recreated.
        viewModel.soundEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.soundSwitch.setImageResource(
                if (enabled) R.drawable.settings_toggle_on else R.drawable.settings_toggle_off
            )
        }

        viewModel.vibrationEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.vibrationSwitch.setImageResource(
                if (enabled) R.drawable.settings_toggle_on else R.drawable.settings_toggle_off
            )
        }

        UserProfileManager.getUserProfileLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.userName.text = "游客 : ${it.id}"
            } else {
                binding.userName.text = "游客 : ----"
            }
        }

        // Fills the label at once if a profile already exists; a null profile leaves the text to
        // the observer.
        val userProfile = UserProfileManager.getUserProfile()
        if (userProfile != null) {
            binding.userName.text = "游客 : ${userProfile.id}"
        }
    }

    override fun onResume() {
        super.onResume()
        // First resume: hasResumedOnce is false, so the banner shows without a reload; on the
        // second resume it is true, so it reloads.
        refreshBannerAd(forceReload = hasResumedOnce)
        hasResumedOnce = true
    }

    fun refreshBannerAd(forceReload: Boolean = true) {
        hostActivity().showFloatBanner(forceReload = forceReload)
    }

    fun refreshPageAds(forceReload: Boolean = true) {
        refreshBannerAd(forceReload = forceReload)
    }

    /**
     * Shows the banner without a reload, and only when the manager reports it is not showing.
     */
    fun restorePageAdsIfMissing() {
        if (!FloatBannerManager.getInstance().isFloatBannerShowing()) {
            refreshBannerAd(forceReload = false)
        }
    }

    override fun onDestroyView() {
        // Hidden with the view; the next onResume shows it again.
        hostActivity().hideFloatBanner()
        super.onDestroyView()
    }

    private fun hostActivity(): MainActivity {
        // requireActivity throws if the fragment is detached, and the cast throws if the host is
        // not a MainActivity.
        return requireActivity() as MainActivity
    }
}
