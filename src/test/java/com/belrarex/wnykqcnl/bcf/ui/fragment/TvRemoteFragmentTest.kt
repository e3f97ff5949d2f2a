/*
 * Robolectric tests for the TV remote, plus a later app start with stored consent. The key test
 * presses every TV button on a saved Skyworth remote. It checks that each press sends exactly the
 * frame IrCodeLibrary.tvCommand builds for that key, and that pressing power once flips the stored
 * power state. The second test stores consent and reruns Application.onCreate as a later start
 * would. It then presses a key and checks that the diagnostics log records it.
 */
package com.belrarex.wnykqcnl.bcf.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.data.PalmRemoteRepository
import com.belrarex.wnykqcnl.bcf.ir.IrCodeLibrary
import com.belrarex.wnykqcnl.bcf.ir.TvKey
import com.belrarex.wnykqcnl.bcf.ir.decodeBytes
import com.belrarex.wnykqcnl.bcf.model.PalmBrand
import com.belrarex.wnykqcnl.bcf.model.PalmDeviceType
import com.belrarex.wnykqcnl.bcf.ui.MainActivity
import com.belrarex.wnykqcnl.bcf.ui.MainViewModel
import com.selvoto.base.util.AppMkHelper
import com.selvoto.stub.ir.ShadowConsumerIrManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TvRemoteFragmentTest {

    @Test
    fun everyKeySendsItsBrandCodeAndPowerFlipsTvPowerOn() {
        // No @Before here, so the emitter reset and the ad switch happen inside the test.
        ShadowConsumerIrManager.reset()
        AppMkHelper.encode("IS_ATTRIBUTION", true)
        // A new TV remote is saved as powered on.
        val device = PalmRemoteRepository.addDevice(PalmDeviceType.TV, PalmBrand("创维"), "卧室", "skyworth_2")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openRemote(device)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(device.name, activity.findViewById<TextView>(R.id.deviceName).text.toString())

        // One entry per TV button, mapped to the key it should send.
        val keys = mapOf(
            R.id.tvPowerButton to TvKey.POWER, R.id.muteButton to TvKey.MUTE, R.id.homeButton to TvKey.HOME,
            R.id.menuButton to TvKey.MENU, R.id.backButton to TvKey.BACK, R.id.signalSourceButton to TvKey.SOURCE,
            R.id.upButton to TvKey.UP, R.id.downButton to TvKey.DOWN, R.id.leftButton to TvKey.LEFT,
            R.id.rightButton to TvKey.RIGHT, R.id.okButton to TvKey.OK, R.id.volumeUpButton to TvKey.VOLUME_UP,
            R.id.volumeDownButton to TvKey.VOLUME_DOWN, R.id.channelUpButton to TvKey.CHANNEL_UP,
            R.id.channelDownButton to TvKey.CHANNEL_DOWN
        )
        keys.forEach { (id, key) ->
            activity.findViewById<View>(id).performClick()
            val sent = ShadowConsumerIrManager.getTransmissions().last()
            // Decodes the first byte of the NEC frame after the two-value leader; it must be 0x0F
            // for every key.
            assertEquals(0x0F, decodeBytes(sent.pattern, 2, 1)[0]) // the code set's NEC address
            // The sent pattern must equal the library's frame for the same brand, code set and
            // key.
            assertArrayEquals(key.name, IrCodeLibrary.tvCommand("创维", "skyworth_2", key)!!.pattern, sent.pattern)
        }
        // As many frames as TvKey has values, so each press sent one frame.
        assertEquals(TvKey.values().size, ShadowConsumerIrManager.getTransmissions().size)
        // Power was pressed once on a remote saved as on, so it is now stored as off.
        assertFalse(PalmRemoteRepository.findDevice(device.id)!!.tvPowerOn)
    }

    @Test
    fun laterAppStartWithStoredConsent_keepsTheDiagnosticsLog() {
        AppMkHelper.encode("IS_ATTRIBUTION", true)
        AppMkHelper.encode(MainViewModel.KEY_PRIVACY_AGREED, true)
        val app = RuntimeEnvironment.getApplication()
        // onCreate runs again with consent already stored, as on a start after the guide was
        // agreed to.
        app.onCreate() // the next start of the app: the guide was agreed in an earlier one
        val device = PalmRemoteRepository.addDevice(PalmDeviceType.TV, PalmBrand("TCL"), "客厅", "tcl_1")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.openRemote(device)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.muteButton).performClick()
        // The key press is written to the diagnostics log as "key=MUTE".
        assertTrue(File(app.filesDir, "remote_diagnostics.log").readText().contains("key=MUTE"))
    }
}
