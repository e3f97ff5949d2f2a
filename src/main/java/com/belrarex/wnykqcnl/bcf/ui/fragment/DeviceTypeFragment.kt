/*
 * Shows the two device types as cards in a two-column grid. Tapping one stores the type in the
 * activity-scoped MainViewModel and asks MainActivity to open the room step. Each resume re-shows
 * the activity's floating banner without forcing a reload, while other callers can force one
 * through refreshBannerAd.
 */
package com.belrarex.wnykqcnl.bcf.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.common.base.BaseFragment
import com.belrarex.wnykqcnl.bcf.databinding.FragmentDeviceTypeBinding
import com.belrarex.wnykqcnl.bcf.model.PalmDeviceType
import com.belrarex.wnykqcnl.bcf.ui.MainActivity
import com.belrarex.wnykqcnl.bcf.ui.MainViewModel
import com.belrarex.wnykqcnl.bcf.ui.adapter.OptionCardAdapter
import com.belrarex.wnykqcnl.bcf.ui.adapter.OptionCardItem
import com.selvoto.base.ad.showFloatBanner

/**
 * 添加遥控器第一步：选择设备类型。
 */
class DeviceTypeFragment : BaseFragment<FragmentDeviceTypeBinding>(FragmentDeviceTypeBinding::inflate) {

    private val viewModel: MainViewModel by activityViewModels()

    // The card id is the PalmDeviceType name.
    private val adapter = OptionCardAdapter { item ->
        viewModel.selectType(PalmDeviceType.valueOf(item.id))
        hostActivity().openRoomPicker()
    }

    override fun statusBarInsetTarget(): View? = binding.topBar

    override fun initView(savedInstanceState: Bundle?) {
        binding.deviceTypeRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.deviceTypeRecyclerView.adapter = adapter
        // Card ids are the enum names, so valueOf in the click handler maps them straight back. An
        // id matching no constant would make valueOf throw IllegalArgumentException.
        adapter.submitList(
            listOf(
                OptionCardItem(PalmDeviceType.AIR_CONDITIONER.name, PalmDeviceType.AIR_CONDITIONER.label, R.drawable.device_air_conditioner),
                OptionCardItem(PalmDeviceType.TV.name, PalmDeviceType.TV.label, R.drawable.device_tv)
            )
        )
    }

    override fun bindListeners() {
        binding.topBar.setOnBackClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun observeData() = Unit

    override fun onResume() {
        super.onResume()
        refreshBannerAd(forceReload = false)
    }

    /**
     * Defaults to a forced reload; onResume passes false, so only explicit callers force one.
     */
    fun refreshBannerAd(forceReload: Boolean = true) {
        hostActivity().showFloatBanner(forceReload = forceReload)
    }

    private fun hostActivity(): MainActivity = requireActivity() as MainActivity
}
