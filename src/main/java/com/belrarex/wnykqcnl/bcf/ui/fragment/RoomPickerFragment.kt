/*
 * Shows a two-column grid of four fixed room cards under a hero image chosen by the draft device
 * type. Tapping a card stores its id as the selected room in the activity-scoped MainViewModel,
 * then opens the brand picker through the host activity. The floating banner is requested again on
 * every resume without forcing a reload.
 */
package com.belrarex.wnykqcnl.bcf.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.common.base.BaseFragment
import com.belrarex.wnykqcnl.bcf.databinding.FragmentRoomPickerBinding
import com.belrarex.wnykqcnl.bcf.model.PalmDeviceType
import com.belrarex.wnykqcnl.bcf.ui.MainActivity
import com.belrarex.wnykqcnl.bcf.ui.MainViewModel
import com.belrarex.wnykqcnl.bcf.ui.adapter.OptionCardAdapter
import com.belrarex.wnykqcnl.bcf.ui.adapter.OptionCardItem
import com.selvoto.base.ad.showFloatBanner

/**
 * 添加遥控器第二步：选择设备所在的房间，房间名会成为遥控器名称的前缀。
 */
class RoomPickerFragment : BaseFragment<FragmentRoomPickerBinding>(FragmentRoomPickerBinding::inflate) {

    /**
     * activityViewModels hands every fragment of the host activity the same MainViewModel, so
     * selectRoom here and draftType read in initView share state with the other add-remote steps.
     */
    private val viewModel: MainViewModel by activityViewModels()

    // The card id is the room name itself.
    private val adapter = OptionCardAdapter { item ->
        viewModel.selectRoom(item.id)
        // selectRoom runs before the brand picker opens, so the room is already stored when that
        // step starts.
        hostActivity().openBrandPicker()
    }

    override fun statusBarInsetTarget(): View? = binding.topBar

    override fun initView(savedInstanceState: Bundle?) {
        // Any type other than AIR_CONDITIONER, TV included, gets the TV image.
        binding.roomHero.setImageResource(
            if (viewModel.draftType == PalmDeviceType.AIR_CONDITIONER) R.drawable.image_air_conditioner else R.drawable.image_tv
        )
        binding.roomRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.roomRecyclerView.adapter = adapter
        adapter.submitList(
            listOf(
                OptionCardItem("客厅", "客厅", R.drawable.room_living),
                OptionCardItem("卧室", "卧室", R.drawable.room_bedroom),
                OptionCardItem("餐厅", "餐厅", R.drawable.room_dining),
                OptionCardItem("书房", "书房", R.drawable.room_study)
            )
        )
    }

    override fun bindListeners() {
        binding.topBar.setOnBackClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun observeData() = Unit

    override fun onResume() {
        super.onResume()
        // Resumes pass false; calling refreshBannerAd with no argument forces a reload.
        refreshBannerAd(forceReload = false)
    }

    fun refreshBannerAd(forceReload: Boolean = true) {
        hostActivity().showFloatBanner(forceReload = forceReload)
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is detached, and the cast
     * throws ClassCastException under any activity other than MainActivity.
     */
    private fun hostActivity(): MainActivity = requireActivity() as MainActivity
}
