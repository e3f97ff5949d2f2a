/*
 * Shows the devices from the activity-shared MainViewModel as a list that is rebuilt on every
 * change, with an empty layout when there are none. Navigation goes through the hosting
 * MainActivity, so the fragment must live in it. Lifecycle callbacks and the public refresh
 * methods drive the floating banner and the optional feed-ad helper.
 */
package com.belrarex.wnykqcnl.bcf.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.ad.FeedRefreshHelper
import com.belrarex.wnykqcnl.bcf.common.base.BaseFragment
import com.belrarex.wnykqcnl.bcf.databinding.FragmentHomeBinding
import com.belrarex.wnykqcnl.bcf.databinding.ItemHomeDeviceBinding
import com.belrarex.wnykqcnl.bcf.ir.AcMode
import com.belrarex.wnykqcnl.bcf.model.PalmDevice
import com.belrarex.wnykqcnl.bcf.model.PalmDeviceType
import com.belrarex.wnykqcnl.bcf.ui.MainActivity
import com.belrarex.wnykqcnl.bcf.ui.MainViewModel
import com.selvoto.base.ad.FloatBannerManager
import com.selvoto.base.ad.hideFloatBanner
import com.selvoto.base.ad.showFloatBanner

/**
 * 首页：已添加设备列表，列表为空时显示空状态布局。
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    /**
     * Scoped to the activity, so the device list and manual-add state are shared with
     * MainActivity.
     */
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Separates the first onResume from later ones, and is never reset, not even in onDestroyView.
     */
    private var hasResumedOnce = false
    private var feedRefreshHelper: FeedRefreshHelper? = null

    override fun statusBarInsetTarget(): View = binding.homeTopContent

    override fun initView(savedInstanceState: Bundle?) = Unit

    override fun bindListeners() {
        binding.addRemoteButton.setOnClickListener {
            viewModel.startManualAdd()
            hostActivity().openDeviceType()
        }
        binding.settingsView.setOnClickListener { hostActivity().openSettings() }
    }

    override fun observeData() {
        viewModel.devices.observe(viewLifecycleOwner) { devices ->
            val hasDevices = devices.isNotEmpty()
            binding.emptyLayout.isVisible = !hasDevices
            binding.deviceListContainer.isVisible = hasDevices
            // Every emission clears and re-inflates all items, so the container always matches the
            // latest list, and an empty list leaves it empty.
            binding.deviceListContainer.removeAllViews()
            devices.forEach { device ->
                addDeviceItemView(device)
            }
        }
    }

    private fun addDeviceItemView(device: PalmDevice) {
        // Not attached on inflate, because addView attaches it once it is filled in.
        val root = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_home_device, binding.deviceListContainer, false)
        val itemBinding = ItemHomeDeviceBinding.bind(root)

        itemBinding.deviceImageView.setImageResource(
            if (device.type == PalmDeviceType.AIR_CONDITIONER) R.drawable.image_air_conditioner
            else R.drawable.image_tv
        )
        itemBinding.deviceNameView.text = device.name

        val ac = device.acState
        // Example: a powered-on AC in COOL mode at 26 shows the running label, a dot, the cool
        // label and "26°C". An AC with no acState falls to the else branch and shows its tvPowerOn
        // flag.
        if (device.type == PalmDeviceType.AIR_CONDITIONER && ac != null) {
            val modeText = when (ac.mode) {
                AcMode.COOL -> "制冷"
                AcMode.HEAT -> "制热"
                AcMode.FAN -> "送风"
                AcMode.DRY -> "除湿"
                AcMode.AUTO -> "自动"
            }
            val statusText = (if (ac.powerOn) "运行中 · " else "待机 · ") + modeText
            itemBinding.statusView.text = statusText
            itemBinding.temperatureView.text = "${ac.temperature}°C"
        } else {
            itemBinding.statusView.text = if (device.tvPowerOn) "运行中" else "待机"
            itemBinding.temperatureView.text = ""
        }

        root.setOnClickListener { hostActivity().openRemote(device) }
        binding.deviceListContainer.addView(root)
    }

    override fun onResume() {
        super.onResume()
        // The first resume shows the banner without forcing a reload, and each later resume forces
        // one.
        refreshBannerAd(forceReload = hasResumedOnce)
        feedRefreshHelper?.onResume()
        if (!hasResumedOnce) {
            // The feed is refreshed here only on the first resume.
            feedRefreshHelper?.refreshNow(forceRefresh = false)
        }
        hasResumedOnce = true
    }

    override fun onPause() {
        feedRefreshHelper?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Hides the activity-owned banner, then releases and drops the helper.
        hostActivity().hideFloatBanner()
        feedRefreshHelper?.onDestroy()
        feedRefreshHelper = null
        super.onDestroyView()
    }

    fun refreshBannerAd(forceReload: Boolean = true) {
        hostActivity().showFloatBanner(forceReload = forceReload)
    }

    /**
     * 刷新横幅广告和信息流广告。
     */
    fun refreshPageAds(forceReload: Boolean = true) {
        refreshBannerAd(forceReload)
        feedRefreshHelper?.refreshNow(forceRefresh = forceReload)
    }

    fun restorePageAdsIfMissing() {
        // Shows the banner again, without forcing a reload, only if the manager reports none on
        // screen.
        if (!FloatBannerManager.getInstance().isFloatBannerShowing()) {
            refreshBannerAd(forceReload = false)
        }
        // Skips the feed refresh when the helper already has content or no helper exists.
        if (feedRefreshHelper?.hasAdContent() == true) return
        feedRefreshHelper?.refreshNow(forceRefresh = false)
    }

    /**
     * Throws if the host is not a MainActivity or the fragment is detached.
     */
    private fun hostActivity(): MainActivity = requireActivity() as MainActivity
}
