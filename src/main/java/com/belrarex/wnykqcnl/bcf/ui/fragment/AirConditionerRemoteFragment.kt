/*
 * Shows an air-conditioner remote for one stored device and sends each button press as a full AC
 * state over infrared. The device id comes from the arguments, and initView looks up the device,
 * sets up the remote manager and the saved state, and draws it. bindListeners then wires every
 * button to build a changed copy of acState and pass it to sendState. Only a successful send
 * replaces acState, saves it to the repository and redraws, so the screen always shows the last
 * state that was sent successfully.
 */
package com.belrarex.wnykqcnl.bcf.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.common.base.BaseFragment
import com.belrarex.wnykqcnl.bcf.data.PalmRemoteRepository
import com.belrarex.wnykqcnl.bcf.databinding.FragmentAirConditionerRemoteBinding
import com.belrarex.wnykqcnl.bcf.diagnostics.RemoteDiagnosticLogger
import com.belrarex.wnykqcnl.bcf.ir.AcEncodeOptions
import com.belrarex.wnykqcnl.bcf.ir.AcFanSpeed
import com.belrarex.wnykqcnl.bcf.ir.AcMode
import com.belrarex.wnykqcnl.bcf.ir.AcRemoteManager
import com.belrarex.wnykqcnl.bcf.ir.AcState
import com.belrarex.wnykqcnl.bcf.ir.IrResult
import com.belrarex.wnykqcnl.bcf.model.PalmDevice
import com.belrarex.wnykqcnl.bcf.ui.MainActivity
import com.belrarex.wnykqcnl.bcf.ui.MainViewModel
import com.belrarex.wnykqcnl.bcf.ui.RemoteToast
import com.belrarex.wnykqcnl.bcf.ui.dialog.PalmDialogHelper
import com.selvoto.base.ad.showFloatBanner

class AirConditionerRemoteFragment : BaseFragment<FragmentAirConditionerRemoteBinding>(FragmentAirConditionerRemoteBinding::inflate) {

    private val viewModel: MainViewModel by activityViewModels()
    private lateinit var acRemoteManager: AcRemoteManager
    /**
     * Set only by initView; it stays null when the device lookup fails, and bindListeners then
     * wires nothing.
     */
    private var currentDevice: PalmDevice? = null
    private var deviceId: String = ""
    /**
     * The working state that each button copies and changes; it is replaced only after a send
     * succeeds.
     */
    private var acState: AcState = AcState()

    override fun initArgs(arguments: Bundle?) {
        // A missing argument becomes an empty id, which then goes through the normal lookup in
        // resolveDeviceOrExit.
        deviceId = arguments?.getString(ARG_DEVICE_ID).orEmpty()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the device is missing, the navigation home is already scheduled, so setup stops here
        // without drawing anything.
        val device = resolveDeviceOrExit() ?: return
        currentDevice = device
        acRemoteManager = AcRemoteManager.get(requireContext())
        // A device with no stored state starts from the default AcState.
        acState = device.acState?.normalized() ?: AcState()
        RemoteDiagnosticLogger.log(
            "ac_remote_page",
            "open deviceId=${device.id} brand=${device.brand.name} profileId=${device.remoteProfileId} savedState=${acState.formatState()}"
        )

        binding.backView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.removeView.setOnClickListener { showRemoveDialog(device) }

        bindButtonTip(binding.powerButton, "开关", "开启或关闭空调")
        bindButtonTip(binding.coolModeButton, "制冷", "切换到制冷模式")
        bindButtonTip(binding.heatModeButton, "制热", "切换到制热模式")
        bindButtonTip(binding.dryModeButton, "除湿", "切换到除湿模式")
        bindButtonTip(binding.autoFanButton, "自动风", "切换到自动风速")
        bindButtonTip(binding.lowFanButton, "低风", "切换到低风速")
        bindButtonTip(binding.mediumFanButton, "中风", "切换到中风速")
        bindButtonTip(binding.highFanButton, "高风", "切换到高风速")
        bindButtonTip(binding.windSpeedButton, "风速", "切换风速档位")
        bindButtonTip(binding.fanModeButton, "送风", "切换到送风模式")
        bindButtonTip(binding.increaseButton, "温度+", "温度加一度")
        bindButtonTip(binding.decreaseButton, "温度-", "温度减一度")

        renderState()
    }

    override fun bindListeners() {
        // Relies on initView having run first and set currentDevice; otherwise no listeners are
        // attached.
        val device = currentDevice ?: return

        // Each step reads acState again when it runs. If a send fails, acState stays the same, so
        // repeated steps keep retrying the same target. Example: 26 becomes 27, and on success the
        // next repeat sends 28.
        bindRepeatStateAction(binding.increaseButton) {
            sendState(device, acState.copy(temperature = acState.temperature + 1))
        }
        bindRepeatStateAction(binding.decreaseButton) {
            sendState(device, acState.copy(temperature = acState.temperature - 1))
        }
        // Toggling power keeps the current mode, temperature and fan speed. Every other button
        // also forces powerOn to true.
        binding.powerButton.setOnClickListener {
            sendState(device, acState.copy(powerOn = !acState.powerOn))
        }
        binding.coolModeButton.setOnClickListener {
            sendState(device, acState.copy(powerOn = true, mode = AcMode.COOL))
        }
        binding.heatModeButton.setOnClickListener {
            sendState(device, acState.copy(powerOn = true, mode = AcMode.HEAT))
        }
        binding.dryModeButton.setOnClickListener {
            sendState(device, acState.copy(powerOn = true, mode = AcMode.DRY))
        }
        binding.autoFanButton.setOnClickListener {
            sendState(device, acState.copy(powerOn = true, fanSpeed = AcFanSpeed.AUTO))
        }
        binding.lowFanButton.setOnClickListener {
            sendState(device, acState.copy(powerOn = true, fanSpeed = AcFanSpeed.LOW))
        }
        binding.mediumFanButton.setOnClickListener {
            sendState(device, acState.copy(powerOn = true, fanSpeed = AcFanSpeed.MEDIUM))
        }
        binding.highFanButton.setOnClickListener {
            sendState(device, acState.copy(powerOn = true, fanSpeed = AcFanSpeed.HIGH))
        }
        binding.windSpeedButton.setOnClickListener {
            sendState(device, acState.copy(powerOn = true, fanSpeed = acState.fanSpeed.next()))
        }
        binding.fanModeButton.setOnClickListener {
            sendState(device, acState.copy(powerOn = true, mode = AcMode.FAN))
        }
    }

    override fun observeData() = Unit

    override fun statusBarInsetTarget(): View? = binding.topBarContainer

    override fun onResume() {
        super.onResume()
        // Passes false so returning to the page doesn't force a new banner load. Calls to
        // refreshBannerAd with no argument force a reload.
        refreshBannerAd(forceReload = false)
    }

    fun refreshBannerAd(forceReload: Boolean = true) {
        hostActivity().showFloatBanner(forceReload = forceReload)
    }

    private fun renderState() {
        binding.temperatureView.text = acState.temperature.toString()
        // COOL and any mode not listed here fall through to the cool-mode label.
        binding.tempModeLabelView.text = when (acState.mode) {
            AcMode.HEAT -> "制热模式"
            AcMode.DRY -> "除湿模式"
            AcMode.FAN -> "送风模式"
            AcMode.AUTO -> "自动模式"
            else -> "制冷模式"
        }
        binding.powerStateView.text = if (acState.powerOn) "开启" else "关闭"
        binding.powerIconView.setImageResource(
            if (acState.powerOn) R.drawable.ac_remote_power_on else R.drawable.ac_remote_power_off
        )
        binding.powerToggleView.setImageResource(
            if (acState.powerOn) R.drawable.ac_remote_toggle_on else R.drawable.ac_remote_toggle_off
        )
        binding.powerButton.alpha = if (acState.powerOn) 1f else 0.72f

        updateModeButtonStyle(binding.coolModeButton, acState.mode == AcMode.COOL)
        updateModeButtonStyle(binding.heatModeButton, acState.mode == AcMode.HEAT)
        updateModeButtonStyle(binding.dryModeButton, acState.mode == AcMode.DRY)
        updateFanButtonStyle(binding.autoFanButton, acState.fanSpeed == AcFanSpeed.AUTO)
        updateFanButtonStyle(binding.lowFanButton, acState.fanSpeed == AcFanSpeed.LOW)
        updateFanButtonStyle(binding.mediumFanButton, acState.fanSpeed == AcFanSpeed.MEDIUM)
        updateFanButtonStyle(binding.highFanButton, acState.fanSpeed == AcFanSpeed.HIGH)
        (binding.windSpeedButton.getChildAt(1) as? TextView)?.text = when (acState.fanSpeed) {
            AcFanSpeed.AUTO -> "自动"
            AcFanSpeed.LOW -> "低风"
            AcFanSpeed.MEDIUM -> "中风"
            AcFanSpeed.HIGH -> "高风"
        }
        updateModeButtonStyle(binding.fanModeButton, acState.mode == AcMode.FAN)
    }

    private fun sendState(device: PalmDevice, nextState: AcState, swingToggle: Boolean = false) {
        // The state is normalized before it is logged, sent and stored, so all three use the same
        // value.
        val normalizedState = nextState.normalized()
        RemoteDiagnosticLogger.log(
            "ac_remote_page",
            "ui_send deviceId=${device.id} brand=${device.brand.name} profileId=${device.remoteProfileId} nextState=${normalizedState.formatState()} swingToggle=$swingToggle"
        )
        when (val result = acRemoteManager.sendState(
            brandName = device.brand.name,
            profileId = device.remoteProfileId,
            state = normalizedState,
            options = AcEncodeOptions(swingToggle = swingToggle)
        )) {
            is IrResult.Success -> {
                // Only success commits the state. The other outcomes leave acState and the screen
                // as they were.
                acState = normalizedState
                // Saving here lets the next page open restore this state through device.acState.
                PalmRemoteRepository.updateAcState(device.id, normalizedState)
                RemoteDiagnosticLogger.log(
                    "ac_remote_page",
                    "ui_send_success deviceId=${device.id} frequency=${result.command.frequency} patternSize=${result.command.pattern.size}"
                )
                renderState()
            }
            // With no IR emitter, a blocking dialog is shown instead of a toast, and nothing is
            // saved.
            IrResult.EmitterUnavailable -> {
                RemoteDiagnosticLogger.log("ac_remote_page", "ui_send_no_emitter deviceId=${device.id}")
                PalmDialogHelper.showMessageDialog(
                    context = requireContext(),
                    title = "当前设备不支持红外",
                    message = "这台手机未检测到红外发射器，暂时无法直接控制空调。",
                    confirmText = "我知道了"
                )
            }
            IrResult.CommandUnavailable -> {
                RemoteDiagnosticLogger.log(
                    "ac_remote_page",
                    "ui_send_command_unavailable deviceId=${device.id} brand=${device.brand.name} profileId=${device.remoteProfileId}"
                )
                RemoteToast.showUnsupportedBrand()
            }
            is IrResult.Failed -> {
                RemoteDiagnosticLogger.log("ac_remote_page", "ui_send_failed deviceId=${device.id} error=${result.message}")
                RemoteToast.showTransmitFailed()
            }
        }
    }

    private fun showRemoveDialog(device: PalmDevice) {
        PalmDialogHelper.showChoiceDialog(
            context = requireContext(),
            title = "删除遥控器",
            leftText = "放弃",
            rightText = "删除遥控器"
        ) {
            // Runs as the dialog's action. After removing the device, it goes home with the back
            // stack cleared, so the page for the deleted device can't be returned to.
            viewModel.removeDevice(device)
            hostActivity().openHome(clearBackStack = true, showInterstitial = true)
        }
    }

    private fun resolveDeviceOrExit(): PalmDevice? {
        val device = PalmRemoteRepository.findDevice(deviceId)
        if (device == null) {
            RemoteToast.showDeviceUnavailable()
            // Posted so the navigation happens after the current setup call returns, not while the
            // fragment is still being initialized.
            binding.root.post { hostActivity().openHome(clearBackStack = true) }
        }
        return device
    }

    /**
     * Assumes the fragment is always hosted by MainActivity. Any other host makes this cast throw.
     */
    private fun hostActivity(): MainActivity = requireActivity() as MainActivity

    private fun updateModeButtonStyle(view: View, selected: Boolean) {
        view.setBackgroundResource(
            if (selected) R.drawable.ac_remote_mode_selected else R.drawable.ac_remote_mode_unselected
        )
        // Plain text buttons are styled directly. For a LinearLayout button, only its first
        // TextView child gets the text color.
        val textView = when (view) {
            is TextView -> view
            is LinearLayout -> (0 until view.childCount)
                .mapNotNull { view.getChildAt(it) as? TextView }
                .firstOrNull()
            else -> null
        }
        textView?.setTextColor(if (selected) Color.WHITE else requireContext().getColor(R.color.palm_primary_text))
    }

    private fun updateFanButtonStyle(textView: TextView, selected: Boolean) {
        textView.setBackgroundResource(
            if (selected) R.drawable.ac_remote_fan_auto else R.drawable.ac_remote_fan_unselected
        )
        textView.setTextColor(if (selected) Color.WHITE else requireContext().getColor(R.color.palm_primary_text))
    }

    /**
     * Compact one-line form of the state, used only in the diagnostic log messages.
     */
    private fun AcState.formatState(): String {
        return "power=$powerOn,mode=${mode.name},temp=$temperature,fan=${fanSpeed.name},swing=$swingOn"
    }

    // Runs the action once on press, then repeats it while the view stays held.
    @SuppressLint("ClickableViewAccessibility")
    private fun bindRepeatStateAction(view: View, action: () -> Unit) {
        val repeatAction = object : Runnable {
            override fun run() {
                action()
                // Posts itself again, so the action runs every 160 ms until the callback is
                // removed.
                view.postDelayed(this, 160L)
            }
        }
        view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // Runs the action at once, then waits 320 ms before repeating starts. Removing the
                // callback first makes sure a second press never leaves two repeat loops running.
                MotionEvent.ACTION_DOWN -> {
                    action()
                    view.removeCallbacks(repeatAction)
                    view.postDelayed(repeatAction, 320L)
                    // Consuming the press means the view's own click handling does not also run
                    // the action.
                    true
                }
                // Both lift and cancel stop the repeat, so a gesture taken over by a parent view
                // doesn't keep sending.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    view.removeCallbacks(repeatAction)
                    true
                }
                else -> false
            }
        }
    }

    private fun bindButtonTip(view: View, label: String, tip: String) {
        // The same text is used for both the tooltip and the long-press toast.
        val message = "$label：$tip"
        ViewCompat.setTooltipText(view, message)
        view.setOnLongClickListener {
            RemoteToast.showButtonTip(message)
            true
        }
    }

    companion object {
        private const val ARG_DEVICE_ID = "device_id"

        /**
         * Only the id is stored in the arguments. The device itself is looked up again in
         * initView, so a recreated fragment reads the current repository data.
         */
        fun newInstance(device: PalmDevice): AirConditionerRemoteFragment {
            return AirConditionerRemoteFragment().apply {
                arguments = Bundle().apply { putString(ARG_DEVICE_ID, device.id) }
            }
        }
    }
}
