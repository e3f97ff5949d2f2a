/*
 * Runs the last add-remote step. initView builds the candidate code sets for the draft brand and
 * type from PalmRemoteRepository and lists them. The search button, resuming at currentIndex, and
 * a tap on a row both go through tryResult. tryResult records the index, sends a power signal
 * through the AC or TV manager and asks whether the device reacted. A yes saves the device through
 * the view model and opens its remote from a cleared home stack. A no, or a set without the
 * command, moves to the next index until the list runs out and the search resets to 0.
 */
package com.belrarex.wnykqcnl.bcf.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.common.base.BaseFragment
import com.belrarex.wnykqcnl.bcf.data.PalmRemoteRepository
import com.belrarex.wnykqcnl.bcf.databinding.FragmentSearchDeviceBinding
import com.belrarex.wnykqcnl.bcf.ir.AcRemoteManager
import com.belrarex.wnykqcnl.bcf.ir.AcState
import com.belrarex.wnykqcnl.bcf.ir.IrResult
import com.belrarex.wnykqcnl.bcf.ir.TvKey
import com.belrarex.wnykqcnl.bcf.ir.TvRemoteManager
import com.belrarex.wnykqcnl.bcf.model.PalmDeviceType
import com.belrarex.wnykqcnl.bcf.model.PalmSearchResult
import com.belrarex.wnykqcnl.bcf.ui.MainActivity
import com.belrarex.wnykqcnl.bcf.ui.MainViewModel
import com.belrarex.wnykqcnl.bcf.ui.RemoteToast
import com.belrarex.wnykqcnl.bcf.ui.adapter.SearchResultAdapter
import com.belrarex.wnykqcnl.bcf.ui.dialog.PalmDialogHelper
import com.hjq.toast.Toaster
import com.selvoto.base.ad.showFloatBanner

/**
 * 添加遥控器最后一步：逐套发送所选品牌的开机码，用户确认设备有响应后保存遥控器并打开它。
 */
class SearchDeviceFragment : BaseFragment<FragmentSearchDeviceBinding>(FragmentSearchDeviceBinding::inflate) {

    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Filled once in initView. It stays empty when no brand is drafted, and then every try ends
     * straight away in the no-match message.
     */
    private var results: List<PalmSearchResult> = emptyList()

    // The code set searchButton tries next.
    private var currentIndex = 0

    /**
     * indexOf gives -1 for a row not in the list, which falls outside results.indices and ends in
     * the no-match message. With duplicate entries it gives the first equal one's index.
     */
    private val adapter = SearchResultAdapter { result -> tryResult(results.indexOf(result)) }

    override fun statusBarInsetTarget(): View? = binding.topBar

    override fun initView(savedInstanceState: Bundle?) {
        val type = viewModel.draftType
        val brand = viewModel.draftBrand
        // With no brand, let yields null and orEmpty turns it into an empty list.
        results = brand?.let { PalmRemoteRepository.searchResults(type, it) }.orEmpty()
        binding.deviceImageView.setImageResource(
            if (type == PalmDeviceType.AIR_CONDITIONER) R.drawable.image_air_conditioner else R.drawable.image_tv
        )
        // With no brand, the text is just the type label.
        binding.deviceNew.text = "${brand?.name.orEmpty()}${type.label}"
        binding.deviceNew2.text = "共 ${results.size} 套方案，请将手机对准${type.label}后逐一测试"
        binding.searchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.searchRecyclerView.adapter = adapter
        adapter.submitList(results)
    }

    override fun bindListeners() {
        binding.topBar.setOnBackClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Continues from where the last try stopped. After a no-match, currentIndex is back at 0,
        // so the next press starts over from the first set.
        binding.searchButton.setOnClickListener { tryResult(currentIndex) }
    }

    override fun observeData() = Unit

    override fun onResume() {
        super.onResume()
        refreshBannerAd(forceReload = false)
    }

    fun refreshBannerAd(forceReload: Boolean = true) {
        hostActivity().showFloatBanner(forceReload = forceReload)
    }

    /**
     * Sends code set [index]'s power code and asks whether the device answered. No answer moves on
     * to the next set; past the last one the search ends with a no-match message.
     */
    private fun tryResult(index: Int) {
        val brand = viewModel.draftBrand
        // Example with three sets: after a no on index 2, the call comes in with 3, which is out
        // of range, so the search resets and shows the no-match toast.
        if (brand == null || index !in results.indices) {
            currentIndex = 0
            Toaster.show("没有找到匹配的遥控器，请确认品牌后重试")
            return
        }
        // Stored before sending, so a later search-button press resumes at this set.
        currentIndex = index
        val result = results[index]
        val type = viewModel.draftType
        // Used as an expression, this when must cover every PalmDeviceType, so a new type fails to
        // compile until it gets a branch here.
        val sent = when (type) {
            PalmDeviceType.AIR_CONDITIONER ->
                AcRemoteManager.get(requireContext()).sendState(brand.name, result.profileId, AcState(powerOn = true))
            PalmDeviceType.TV ->
                TvRemoteManager.get(requireContext()).sendKey(brand.name, result.profileId, TvKey.POWER)
        }
        // Only Success asks the user. EmitterUnavailable stops with a dialog and Failed only
        // toasts, and both leave currentIndex on this set, so the search button retries it.
        when (sent) {
            is IrResult.Success -> PalmDialogHelper.showReactionDialog(
                activity = requireActivity(),
                title = result.label,
                message = "已发送开机信号，${type.label}有响应吗？",
                onResponse = {
                    val device = viewModel.addDevice(result)
                    hostActivity().openHome(clearBackStack = true)
                    hostActivity().openRemote(device)
                },
                onNoResponse = { tryResult(index + 1) }
            )
            IrResult.EmitterUnavailable -> PalmDialogHelper.showMessageDialog(
                context = requireContext(),
                title = "当前设备不支持红外",
                message = "这台手机未检测到红外发射器，暂时无法直接控制${type.label}。",
                confirmText = "我知道了"
            )
            // This set has no power code for the state, so the device cannot answer it.
            IrResult.CommandUnavailable -> tryResult(index + 1)
            is IrResult.Failed -> RemoteToast.showTransmitFailed()
        }
    }

    private fun hostActivity(): MainActivity = requireActivity() as MainActivity
}
