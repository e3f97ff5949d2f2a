/*
 * Holds the saved remote list in memory and fills it from key-value storage the first time it is
 * read for the current application object. Every public read and write goes through current() or
 * the devices getter, and both load first, so no caller works on the empty starting list. Each
 * change builds a new list and hands it to save, which rewrites the whole JSON array before
 * publishing. Brand and search lookups only read IrCodeLibrary and touch no stored state.
 */
package com.belrarex.wnykqcnl.bcf.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belrarex.wnykqcnl.bcf.ir.AcFanSpeed
import com.belrarex.wnykqcnl.bcf.ir.AcMode
import com.belrarex.wnykqcnl.bcf.ir.AcState
import com.belrarex.wnykqcnl.bcf.ir.IrCodeLibrary
import com.belrarex.wnykqcnl.bcf.model.PalmBrand
import com.belrarex.wnykqcnl.bcf.model.PalmDevice
import com.belrarex.wnykqcnl.bcf.model.PalmDeviceType
import com.belrarex.wnykqcnl.bcf.model.PalmSearchResult
import com.selvoto.base.BaseApplication
import com.selvoto.base.util.AppMkHelper
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * The saved remotes, stored as a JSON array under [KEY_DEVICES], and the brand catalogue. Every
 * change is saved at once and published on [devices]. Call from the main thread.
 */
object PalmRemoteRepository {
    private const val KEY_DEVICES = "palm_devices"

    /**
     * Starts as an empty list and holds stored data only after reload has run.
     */
    private val deviceData = MutableLiveData<List<PalmDevice>>(emptyList())

    // The application the list was read for; a new one (a new process) reads it again.
    private var loadedFor: Any? = null

    val devices: LiveData<List<PalmDevice>>
        get() {
            // Loading here means an observer's first value already reflects what is stored.
            ensureLoaded()
            return deviceData
        }

    /**
     * Returns null for an unknown id; if ids repeated, the first match would win.
     */
    fun findDevice(id: String): PalmDevice? = current().firstOrNull { it.id == id }

    /**
     * Saves a remote named "<room><type>" (e.g. 客厅空调), with a number added when that name is
     * taken. An air conditioner starts from the powered-on state the search sent.
     */
    fun addDevice(type: PalmDeviceType, brand: PalmBrand, room: String, profileId: String): PalmDevice {
        val list = current()
        val baseName = room + type.label
        var name = baseName
        var number = 2
        // Example: with 客厅空调 and 客厅空调2 taken, the loop tries 客厅空调2, then 客厅空调3, and keeps 客厅空调3.
        // Suffixes start at 2, so the bare name counts as the first one.
        while (list.any { it.name == name }) name = baseName + number++
        val device = PalmDevice(
            id = UUID.randomUUID().toString(),
            name = name,
            type = type,
            brand = brand,
            remoteProfileId = profileId,
            room = room,
            acState = if (type == PalmDeviceType.AIR_CONDITIONER) AcState(powerOn = true) else null,
            tvPowerOn = type == PalmDeviceType.TV
        )
        // The new remote goes at the end, and save writes the whole list, not just this entry.
        save(list + device)
        return device
    }

    /**
     * An unknown id leaves the list as it was, but the list is still written and published again.
     */
    fun removeDevice(id: String) = save(current().filterNot { it.id == id })

    /**
     * The given state replaces the old one whole. The device's type is not checked, and an unknown
     * id changes nothing.
     */
    fun updateAcState(id: String, state: AcState) =
        save(current().map { if (it.id == id) it.copy(acState = state) else it })

    fun updateTvPower(id: String, powerOn: Boolean) =
        save(current().map { if (it.id == id) it.copy(tvPowerOn = powerOn) else it })

    /**
     * Each brand name from the library becomes a PalmBrand, in the order the library returns them.
     */
    fun brands(type: PalmDeviceType): List<PalmBrand> = IrCodeLibrary.brandNames(type).map { PalmBrand(it) }

    /**
     * Each code profile becomes a search result carrying its label and id; that id is what
     * addDevice later stores as profileId.
     */
    fun searchResults(type: PalmDeviceType, brand: PalmBrand): List<PalmSearchResult> =
        IrCodeLibrary.profiles(type, brand.name).map { PalmSearchResult(it.label, it.id) }

    /**
     * Reads the saved remotes again, as a process start does.
     */
    fun reload() {
        // loadedFor is set before reading, so an empty result is not read again for this
        // application object.
        loadedFor = BaseApplication.instance
        deviceData.value = load()
    }

    private fun ensureLoaded() {
        // This is an identity check: only a different application object causes a new read.
        if (loadedFor !== BaseApplication.instance) reload()
    }

    private fun current(): List<PalmDevice> {
        ensureLoaded()
        // orEmpty covers a null LiveData value.
        return deviceData.value.orEmpty()
    }

    private fun save(list: List<PalmDevice>) {
        val array = JSONArray()
        list.forEach { array.put(toJson(it)) }
        // Storage is written before the value is published, so observers only see lists that were
        // already stored.
        AppMkHelper.encode(KEY_DEVICES, array.toString())
        deviceData.value = list
    }

    // Unreadable data (e.g. from an older format) counts as no saved remotes.
    private fun load(): List<PalmDevice> = runCatching {
        // A missing key and a blank stored value both parse as an empty array. Because runCatching
        // wraps the whole read, one bad entry, such as an unknown type name, empties the entire
        // list.
        val array = JSONArray(AppMkHelper.decodeString(KEY_DEVICES, "[]").ifBlank { "[]" })
        (0 until array.length()).map { fromJson(array.getJSONObject(it)) }
    }.getOrDefault(emptyList())

    /**
     * Enums are stored by name, so renaming a PalmDeviceType, AcMode or AcFanSpeed constant makes
     * saved entries fail to load.
     */
    private fun toJson(device: PalmDevice) = JSONObject().apply {
        put("id", device.id)
        put("name", device.name)
        put("type", device.type.name)
        put("brand", device.brand.name)
        put("profileId", device.remoteProfileId)
        put("room", device.room)
        put("tvPowerOn", device.tvPowerOn)
        // The ac object is written only for devices that have an AC state, and fromJson turns its
        // absence back into null.
        device.acState?.let { ac ->
            put("ac", JSONObject().apply {
                put("powerOn", ac.powerOn)
                put("mode", ac.mode.name)
                put("temperature", ac.temperature)
                put("fanSpeed", ac.fanSpeed.name)
                put("swingOn", ac.swingOn)
            })
        }
    }

    /**
     * id, name, type, brand and profileId are required and throw when absent. room falls back to
     * an empty string and tvPowerOn to false.
     */
    private fun fromJson(json: JSONObject) = PalmDevice(
        id = json.getString("id"),
        name = json.getString("name"),
        type = PalmDeviceType.valueOf(json.getString("type")),
        brand = PalmBrand(json.getString("brand")),
        remoteProfileId = json.getString("profileId"),
        room = json.optString("room"),
        acState = json.optJSONObject("ac")?.let { ac ->
            AcState(
                powerOn = ac.getBoolean("powerOn"),
                mode = AcMode.valueOf(ac.getString("mode")),
                temperature = ac.getInt("temperature"),
                fanSpeed = AcFanSpeed.valueOf(ac.getString("fanSpeed")),
                swingOn = ac.getBoolean("swingOn")
            )
        },
        tvPowerOn = json.optBoolean("tvPowerOn")
    )
}
