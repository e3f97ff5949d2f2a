/*
 * Robolectric tests for adding a remote: picking a type, room and brand on Home, running the code
 * search, and saving. They also open the saved remote, list it on Home, remove it, and check that
 * PalmRemoteRepository keeps its list through reload. Before each test, setUp resets the emitter
 * shadow, turns ads off and builds MainActivity. Each test then drives the real views, and
 * clickRow lays out a RecyclerView so that its rows exist to be tapped. Dialog answers go through
 * the latest dialog's buttons. The emitter shadow counts the IR frames sent, which shows how many
 * code sets the search tried.
 */
package com.belrarex.wnykqcnl.bcf.ui.fragment

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.data.PalmRemoteRepository
import com.belrarex.wnykqcnl.bcf.ir.AcMode
import com.belrarex.wnykqcnl.bcf.ir.AcState
import com.belrarex.wnykqcnl.bcf.model.PalmBrand
import com.belrarex.wnykqcnl.bcf.model.PalmDeviceType
import com.belrarex.wnykqcnl.bcf.ui.MainActivity
import com.selvoto.base.util.AppMkHelper
import com.selvoto.stub.ir.ShadowConsumerIrManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddRemoteFlowTest {

    /**
     * A new activity is built for each test in setUp.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Robolectric only runs @Resetter for shadows of its own, so the emitter is reset here.
        ShadowConsumerIrManager.reset()
        // The app's own switch that turns every ad off, so no interstitial covers the pages.
        AppMkHelper.encode("IS_ATTRIBUTION", true)
        // Built after the shadow reset and the ad switch so that it starts with both in place.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The fragment now in the container, used to tell which page the flow reached.
     */
    private fun page() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * Collects text depth-first from every TextView in the tree; buttons and edit fields count
     * because they extend TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays the list out and taps the row that shows [text]. */
    private fun clickRow(listId: Int, text: String) {
        // A RecyclerView creates no child views until it is measured and laid out, so it gets a
        // fixed 1080×1920 size first.
        val list = activity.findViewById<RecyclerView>(listId)
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }.performClick()
        // Drains the looper so the page change or list update caused by the tap has happened.
        idle()
    }

    /**
     * Answers the search's "did the device respond?" prompt on the latest dialog.
     */
    private fun answer(response: Boolean) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(if (response) R.id.positiveButton else R.id.negativeButton).performClick()
        idle()
    }

    /**
     * Skips the pickers: it starts a manual add, selects the brand directly and opens the search
     * page.
     */
    private fun openSearchFor(brand: String) {
        activity.viewModel.startManualAdd()
        activity.viewModel.selectBrand(PalmBrand(brand))
        activity.openSearch()
        idle()
    }

    @Test
    fun addingFromHomeSavesTheRemoteOpensItAndHomeListsIt() {
        // The full flow from Home: type, room, then brand through the search filter.
        activity.findViewById<View>(R.id.addRemoteButton).performClick()
        idle()
        clickRow(R.id.deviceTypeRecyclerView, "空调")
        clickRow(R.id.roomRecyclerView, "客厅")
        activity.findViewById<AppCompatEditText>(R.id.searchEditText).setText("美")
        // Typing "美" narrows the brand list to one row.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.brandRecyclerView).adapter!!.itemCount)
        clickRow(R.id.brandRecyclerView, "美的")

        activity.findViewById<View>(R.id.searchButton).performClick()
        // Search sends one frame, then waits for the answer before doing anything more.
        assertEquals(1, ShadowConsumerIrManager.getTransmissions().size)
        answer(response = true)

        assertTrue(page() is AirConditionerRemoteFragment)
        val device = PalmRemoteRepository.devices.value!!.single()
        assertEquals("客厅空调", device.name)
        assertEquals("美的", device.brand.name)
        // The new air conditioner is saved with the AcState defaults plus power on.
        assertEquals(AcState(powerOn = true), device.acState)

        // Back from the remote lands on Home, which lists the remote with its state.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(page() is HomeFragment)
        // Home's row text covers the name, the running state with mode, and the temperature.
        val rows = texts(activity.findViewById(R.id.deviceListContainer))
        assertTrue(rows.toString(), rows.containsAll(listOf("客厅空调", "运行中 · 制冷", "26°C")))

        // Its row opens the remote again, where removing it empties Home.
        activity.findViewById<ViewGroup>(R.id.deviceListContainer).getChildAt(0).performClick()
        idle()
        activity.findViewById<View>(R.id.removeView).performClick()
        // The confirm dialog's right button carries out the removal.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rightButton).performClick()
        idle()
        assertTrue(page() is HomeFragment)
        assertTrue(activity.findViewById<View>(R.id.emptyLayout).visibility == View.VISIBLE)
        assertTrue(PalmRemoteRepository.devices.value!!.isEmpty())
    }

    @Test
    fun noResponseFromAnyCodeSetSavesNothing() {
        // 格力 is searched after the shortcut, with no room picked.
        openSearchFor("格力")
        activity.findViewById<View>(R.id.searchButton).performClick()
        answer(response = false)
        answer(response = false)

        // Two refused prompts mean two frames were sent, after which the search reports no match
        // and saves nothing.
        assertEquals(2, ShadowConsumerIrManager.getTransmissions().size)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("没有找到匹配"))
        assertTrue(PalmRemoteRepository.devices.value!!.isEmpty())
        assertTrue(page() is SearchDeviceFragment)
    }

    @Test
    fun phoneWithoutEmitterIsToldSoAndNothingIsAsked() {
        // Without an emitter the search explains this in a dialog instead of sending and asking.
        ShadowConsumerIrManager.setEmitterPresent(false)
        openSearchFor("格力")
        activity.findViewById<View>(R.id.searchButton).performClick()
        idle()

        // The whole dialog's text is searched, since the message's view id is not relied on.
        val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), "当前设备不支持红外" in shown)
        assertTrue(PalmRemoteRepository.devices.value!!.isEmpty())
    }

    @Test
    fun savedRemotesSurviveARestartAndRemovalSticks() {
        // Devices are added straight to the repository, with no UI involved.
        val tv = PalmRemoteRepository.addDevice(PalmDeviceType.TV, PalmBrand("海信"), "卧室", "hisense_1")
        val tv2 = PalmRemoteRepository.addDevice(PalmDeviceType.TV, PalmBrand("TCL"), "卧室", "tcl_1")
        val ac = PalmRemoteRepository.addDevice(PalmDeviceType.AIR_CONDITIONER, PalmBrand("格力"), "书房", "gree_yb0fb")
        PalmRemoteRepository.updateAcState(ac.id, AcState(powerOn = true, mode = AcMode.HEAT, temperature = 20))
        PalmRemoteRepository.updateTvPower(tv.id, false)
        // Names are the room plus the type label; a second TV in the same room gets "2" appended.
        assertEquals(listOf("卧室电视", "卧室电视2", "书房空调"), listOf(tv.name, tv2.name, ac.name))

        val before = PalmRemoteRepository.devices.value
        // reload rereads storage, so an equal list shows that every field, the AC and TV state
        // included, was stored.
        PalmRemoteRepository.reload()
        assertEquals(before, PalmRemoteRepository.devices.value)

        PalmRemoteRepository.removeDevice(tv2.id)
        PalmRemoteRepository.reload()
        // After the removal and a reread, only the other two remain, still in the order they were
        // added.
        assertEquals(listOf(tv.id, ac.id), PalmRemoteRepository.devices.value!!.map { it.id })
    }
}
