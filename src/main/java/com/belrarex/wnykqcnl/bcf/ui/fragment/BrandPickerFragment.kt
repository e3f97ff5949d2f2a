/*
 * Lists the brands the repository offers for the draft's device type and narrows them as the user
 * types. Picking a brand stores it in the activity-scoped MainViewModel and asks MainActivity to
 * open the search step, which uses that same draft. The hero image and title come from the type
 * and room chosen in earlier steps. Each resume re-shows the activity's floating banner without
 * forcing a reload.
 */
package com.belrarex.wnykqcnl.bcf.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.common.base.BaseFragment
import com.belrarex.wnykqcnl.bcf.data.PalmRemoteRepository
import com.belrarex.wnykqcnl.bcf.databinding.FragmentBrandPickerBinding
import com.belrarex.wnykqcnl.bcf.model.PalmBrand
import com.belrarex.wnykqcnl.bcf.model.PalmDeviceType
import com.belrarex.wnykqcnl.bcf.ui.MainActivity
import com.belrarex.wnykqcnl.bcf.ui.MainViewModel
import com.belrarex.wnykqcnl.bcf.ui.adapter.BrandAdapter
import com.selvoto.base.ad.showFloatBanner

/**
 * 添加遥控器第三步：选择品牌，输入框按名称筛选（包含即可，不分大小写）。
 */
class BrandPickerFragment : BaseFragment<FragmentBrandPickerBinding>(FragmentBrandPickerBinding::inflate) {

    private val viewModel: MainViewModel by activityViewModels()
    private var allBrands: List<PalmBrand> = emptyList()

    private val adapter = BrandAdapter { brand ->
        viewModel.selectBrand(brand)
        hostActivity().openSearch()
    }

    override fun statusBarInsetTarget(): View? = binding.topBar

    override fun initView(savedInstanceState: Bundle?) {
        val type = viewModel.draftType
        // Read once when the view is set up, so the list matches the type chosen before this page
        // opened; filtering always works on this copy.
        allBrands = PalmRemoteRepository.brands(type)
        binding.brandHero.setImageResource(
            if (type == PalmDeviceType.AIR_CONDITIONER) R.drawable.image_air_conditioner else R.drawable.image_tv
        )
        // For example, room 客厅 with AIR_CONDITIONER gives 客厅空调品牌.
        binding.brandTitle.text = "${viewModel.draftRoom}${type.label}品牌"
        binding.brandRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.brandRecyclerView.adapter = adapter
        // Applying the current text keeps the list filtered when the view is recreated with text
        // already in the field. An empty or whitespace-only query matches every brand.
        filter(binding.searchEditText.text?.toString().orEmpty())
    }

    override fun bindListeners() {
        binding.topBar.setOnBackClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.searchEditText.doAfterTextChanged { filter(it?.toString().orEmpty()) }
    }

    override fun observeData() = Unit

    override fun onResume() {
        super.onResume()
        refreshBannerAd(forceReload = false)
    }

    fun refreshBannerAd(forceReload: Boolean = true) {
        hostActivity().showFloatBanner(forceReload = forceReload)
    }

    private fun filter(query: String) {
        val text = query.trim()
        adapter.submitList(allBrands.filter { it.name.contains(text, ignoreCase = true) })
    }

    private fun hostActivity(): MainActivity = requireActivity() as MainActivity
}
