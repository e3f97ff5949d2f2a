/*
 * Drives a saved TV remote. The device id arrives in the arguments, and initView reads the device
 * back from PalmRemoteRepository, leaving for home when it is gone. bindListeners, which needs the
 * currentDevice that initView sets, wires the power button and fourteen other keys to sendKey.
 * sendKey forwards a key to TvRemoteManager, logs the result and shows a dialog or toast for
 * anything but success. The power state is seeded from the saved device and written back after
 * each successful power send. The remove dialog deletes the device and returns home.
 */
package com.belrarex.wnykqcnl.bcf.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.belrarex.wnykqcnl.bcf.common.base.BaseFragment
import com.belrarex.wnykqcnl.bcf.data.PalmRemoteRepository
import com.belrarex.wnykqcnl.bcf.databinding.FragmentTvRemoteBinding
import com.belrarex.wnykqcnl.bcf.diagnostics.RemoteDiagnosticLogger
import com.belrarex.wnykqcnl.bcf.ir.IrResult
import com.belrarex.wnykqcnl.bcf.ir.TvKey
import com.belrarex.wnykqcnl.bcf.ir.TvRemoteManager
import com.belrarex.wnykqcnl.bcf.model.PalmDevice
import com.belrarex.wnykqcnl.bcf.ui.MainActivity
import com.belrarex.wnykqcnl.bcf.ui.MainViewModel
import com.belrarex.wnykqcnl.bcf.ui.RemoteToast
import com.belrarex.wnykqcnl.bcf.ui.dialog.PalmDialogHelper
import com.selvoto.base.ad.showFloatBanner

class TvRemoteFragment : BaseFragment<FragmentTvRemoteBinding>(FragmentTvRemoteBinding::inflate) {

    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Assigned only once the device resolves. sendKey is reached only through listeners that
     * bindListeners sets after the same null check, so it never runs before this is assigned.
     */
    private lateinit var tvRemoteManager: TvRemoteManager
    private var currentDevice: PalmDevice? = null
    /**
     * An empty string when the arguments or the key are missing.
     */
    private var deviceId: String = ""
    /**
     * Flipped on each successful power send, so it counts sends, not what the TV reports.
     */
    private var powerOn = false

    override fun initArgs(arguments: Bundle?) {
        deviceId = arguments?.getString(ARG_DEVICE_ID).orEmpty()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Returns null when the device is gone, and the exit to home is already scheduled.
        val device = resolveDeviceOrExit() ?: return
        currentDevice = device
        tvRemoteManager = TvRemoteManager.get(requireContext())
        powerOn = device.tvPowerOn
        RemoteDiagnosticLogger.log(
            "tv_remote_page",
            "open deviceId=${device.id} brand=${device.brand.name} profileId=${device.remoteProfileId} powerOn=$powerOn"
        )
        binding.deviceName.text = device.name
        // Like the key listeners, these two are attached only when the device resolved.
        binding.backView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.removeView.setOnClickListener { showRemoveDialog(device) }
    }

    override fun bindListeners() {
        // Skipped when initView could not resolve the device.
        val device = currentDevice ?: return
        binding.tvPowerButton.setOnClickListener {
            // The power key is a toggle on the TV, so the saved state flips only after a send.
            if (sendKey(device, TvKey.POWER)) {
                powerOn = !powerOn
                PalmRemoteRepository.updateTvPower(device.id, powerOn)
            }
        }
        // Fourteen view-to-key pairs. Their listeners drop sendKey's boolean, because only power
        // keeps state.
        mapOf(
            binding.muteButton to TvKey.MUTE,
            binding.homeButton to TvKey.HOME,
            binding.menuButton to TvKey.MENU,
            binding.backButton to TvKey.BACK,
            binding.signalSourceButton to TvKey.SOURCE,
            binding.upButton to TvKey.UP,
            binding.downButton to TvKey.DOWN,
            binding.leftButton to TvKey.LEFT,
            binding.rightButton to TvKey.RIGHT,
            binding.okButton to TvKey.OK,
            binding.volumeUpButton to TvKey.VOLUME_UP,
            binding.volumeDownButton to TvKey.VOLUME_DOWN,
            binding.channelUpButton to TvKey.CHANNEL_UP,
            binding.channelDownButton to TvKey.CHANNEL_DOWN
        ).forEach { (view, key) -> view.setOnClickListener { sendKey(device, key) } }
    }

    override fun observeData() = Unit

    override fun statusBarInsetTarget(): View? = binding.topBarContainer

    override fun onResume() {
        super.onResume()
        refreshBannerAd(forceReload = false)
    }

    fun refreshBannerAd(forceReload: Boolean = true) {
        hostActivity().showFloatBanner(forceReload = forceReload)
    }

    /** Returns true when the key went out; every other result is shown to the user here. */
    private fun sendKey(device: PalmDevice, key: TvKey): Boolean {
        val result = tvRemoteManager.sendKey(device.brand.name, device.remoteProfileId, key)
        // Logs the result class's simple name, e.g. Success or EmitterUnavailable.
        RemoteDiagnosticLogger.log("tv_remote_page", "ui_send deviceId=${device.id} key=${key.name} result=${result.javaClass.simpleName}")
        when (result) {
            is IrResult.Success -> return true
            IrResult.EmitterUnavailable -> PalmDialogHelper.showMessageDialog(
                context = requireContext(),
                title = "当前设备不支持红外",
                message = "这台手机未检测到红外发射器，暂时无法直接控制电视。",
                confirmText = "我知道了"
            )
            // Here a missing command only toasts. The search step instead moves on to the next
            // code set.
            IrResult.CommandUnavailable -> RemoteToast.showUnsupportedBrand()
            is IrResult.Failed -> RemoteToast.showTransmitFailed()
        }
        // Every branch except Success falls through to here.
        return false
    }

    private fun showRemoveDialog(device: PalmDevice) {
        PalmDialogHelper.showChoiceDialog(
            context = requireContext(),
            title = "删除遥控器",
            leftText = "放弃",
            rightText = "删除遥控器"
        ) {
            // The device is removed before navigating. This exit asks for an interstitial, unlike
            // the missing-device exit.
            viewModel.removeDevice(device)
            hostActivity().openHome(clearBackStack = true, showInterstitial = true)
        }
    }

    private fun resolveDeviceOrExit(): PalmDevice? {
        val device = PalmRemoteRepository.findDevice(deviceId)
        if (device == null) {
            RemoteToast.showDeviceUnavailable()
            // Posting defers navigation until initView and the rest of the current call chain have
            // returned.
            binding.root.post { hostActivity().openHome(clearBackStack = true) }
        }
        return device
    }

    private fun hostActivity(): MainActivity = requireActivity() as MainActivity

    companion object {
        /**
         * The key shared by newInstance and initArgs.
         */
        private const val ARG_DEVICE_ID = "device_id"

        /** Only the id goes in the arguments; the device is read back from the repository. */
        fun newInstance(device: PalmDevice): TvRemoteFragment {
            return TvRemoteFragment().apply {
                arguments = Bundle().apply { putString(ARG_DEVICE_ID, device.id) }
            }
        }
    }
}
