/*
 * Robolectric tests for the air conditioner remote, run against a saved 格力 device that open() puts
 * on screen. Each control press sends a Gree frame through the emitter shadow and saves the new
 * AcState through PalmRemoteRepository. The tests decode the last frame with greeBytes and compare
 * it with the saved state and the shown text. They also cover press-and-hold on plus, pressing
 * with no emitter, an unknown code set, and vibration that follows the stored switch.
 */
package com.belrarex.wnykqcnl.bcf.ui.fragment

import android.os.Looper
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.data.PalmRemoteRepository
import com.belrarex.wnykqcnl.bcf.ir.AcFanSpeed
import com.belrarex.wnykqcnl.bcf.ir.AcMode
import com.belrarex.wnykqcnl.bcf.ir.AcState
import com.belrarex.wnykqcnl.bcf.ir.greeBytes
import com.belrarex.wnykqcnl.bcf.model.PalmBrand
import com.belrarex.wnykqcnl.bcf.model.PalmDeviceType
import com.belrarex.wnykqcnl.bcf.ui.MainActivity
import com.belrarex.wnykqcnl.bcf.ui.MainViewModel
import com.selvoto.base.util.AppMkHelper
import com.selvoto.stub.ir.ShadowConsumerIrManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AirConditionerRemoteFragmentTest {

    /**
     * A getter, so each use looks up the main looper's shadow afresh.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var activity: MainActivity
    /**
     * Set by open() and read by saved() to look the device up again in the repository.
     */
    private lateinit var deviceId: String

    @Before
    fun setUp() {
        // Clears frames sent and emitter settings left over from an earlier test.
        ShadowConsumerIrManager.reset()
        AppMkHelper.encode("IS_ATTRIBUTION", true) // no scene interstitials over the page
    }

    /** Saves a 格力 remote (it starts powered on, cool, 26 °C, auto fan) and opens it from Home. */
    private fun open(profileId: String = "gree_yaw1f") {
        // The profile id chooses the code set; by default it is a known Gree one.
        val device = PalmRemoteRepository.addDevice(PalmDeviceType.AIR_CONDITIONER, PalmBrand("格力"), "客厅", profileId)
        deviceId = device.id
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openRemote(device)
        looper.idle()
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    /**
     * Fails at once if the device or its AC state has gone missing.
     */
    private fun saved() = PalmRemoteRepository.findDevice(deviceId)!!.acState!!
    private fun sent() = ShadowConsumerIrManager.getTransmissions()
    private fun lastFrame() = greeBytes(sent().last().pattern)

    @Test
    fun powerOffThenOnKeepsModeTemperatureAndFan() {
        open()
        click(R.id.highFanButton)
        click(R.id.powerButton)
        // 0x39 with the power bit 0x08 cleared gives 0x31: mode cool and fan high remain.
        assertEquals(0x31, lastFrame()[0]) // cool, power bit clear, fan high
        assertFalse(saved().powerOn)
        assertEquals("关闭", text(R.id.powerStateView))

        click(R.id.powerButton)
        assertEquals(0x39, lastFrame()[0])
        // Byte 1 holds the temperature minus 16, so 26 °C gives 10.
        assertEquals(26 - 16, lastFrame()[1])
        // Three sends: the fan change, power off and power on.
        assertEquals(3, sent().size)
        PalmRemoteRepository.reload() // what a restart reads
        assertEquals(AcState(true, AcMode.COOL, 26, AcFanSpeed.HIGH), saved())
    }

    @Test
    fun holdingPlusRepeatsAndStopsAt30() {
        open()
        val plus = activity.findViewById<View>(R.id.increaseButton)
        // Pressing down steps the temperature at once, from 26 to 27.
        plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(27, saved().temperature)
        // After 320 ms the first repeat brings it to 28.
        looper.idleFor(Duration.ofMillis(320))
        assertEquals(28, saved().temperature)
        // Four more 160 ms ticks would go to 32, but the value stops at 30.
        looper.idleFor(Duration.ofMillis(160L * 4))
        plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals("30", text(R.id.temperatureView))
        assertEquals(30 - 16, lastFrame()[1])
        // After the finger lifts, no more frames are sent.
        val count = sent().size
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(count, sent().size)
    }

    @Test
    fun withoutEmitterShowsDialogAndKeepsState() {
        open()
        // The emitter is removed after the page opens, so only the press itself hits the missing
        // emitter.
        ShadowConsumerIrManager.setEmitterPresent(false)
        click(R.id.powerButton)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("当前设备不支持红外", dialog.findViewById<TextView>(R.id.titleView).text.toString())
        assertTrue(sent().isEmpty())
        assertTrue(saved().powerOn)
        assertEquals("开启", text(R.id.powerStateView))
    }

    @Test
    fun unknownCodeSetShowsUnsupportedToast() {
        // A code set id that cannot be found leads to a toast instead of a frame.
        open(profileId = "gree_unknown")
        click(R.id.powerButton)
        assertEquals("不支持该品牌", ShadowToast.getTextOfLatestToast())
        assertTrue(sent().isEmpty())
    }

    @Test
    fun sendVibratesOnlyWhileVibrationIsOn() {
        open()
        // The vibrator shadow records how long the last vibration lasted: 0 while the switch is
        // off, 30 ms once it is on.
        val vibrator = shadowOf(activity.getSystemService(Vibrator::class.java))
        AppMkHelper.encode(MainViewModel.KEY_VIBRATION_ENABLED, false)
        click(R.id.coolModeButton)
        assertEquals(0L, vibrator.milliseconds)
        AppMkHelper.encode(MainViewModel.KEY_VIBRATION_ENABLED, true)
        click(R.id.coolModeButton)
        assertEquals(30L, vibrator.milliseconds)
    }
}
