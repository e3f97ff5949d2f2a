/*
 * Keeps the settings and the add-flow draft that several pages share through one view model. The
 * two feedback switches are read from AppMkHelper once at construction, and every update writes
 * both the stored value and the LiveData. Because IrTransmitter reads the same keys, the remotes
 * follow the switches at once. startManualAdd resets the draft, selectType, selectRoom and
 * selectBrand fill it in, and addDevice turns it into a saved device.
 */
package com.belrarex.wnykqcnl.bcf.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrarex.wnykqcnl.bcf.data.PalmRemoteRepository
import com.belrarex.wnykqcnl.bcf.model.PalmBrand
import com.belrarex.wnykqcnl.bcf.model.PalmDevice
import com.belrarex.wnykqcnl.bcf.model.PalmDeviceType
import com.belrarex.wnykqcnl.bcf.model.PalmSearchResult
import com.selvoto.base.util.AppMkHelper

/**
 * Shared by MainActivity, SplashActivity and their fragments: the privacy choice, the key feedback
 * switches, the saved remotes and the draft of the remote being added.
 */
class MainViewModel : ViewModel() {

    companion object {
        const val KEY_PRIVACY_AGREED = "privacy_agreed"
        const val KEY_SOUND_ENABLED = "sound_enabled"
        const val KEY_VIBRATION_ENABLED = "vibration_enabled"
    }

    /**
     * Both default to true when nothing has been stored, the same default IrTransmitter uses, so
     * UI and behaviour agree on a fresh install.
     */
    private val soundData = MutableLiveData(AppMkHelper.decodeBoolean(KEY_SOUND_ENABLED, true))
    private val vibrationData = MutableLiveData(AppMkHelper.decodeBoolean(KEY_VIBRATION_ENABLED, true))

    val soundEnabled: LiveData<Boolean> = soundData
    val vibrationEnabled: LiveData<Boolean> = vibrationData

    /**
     * A getter rather than a stored copy: every read returns the repository's current LiveData.
     */
    val devices: LiveData<List<PalmDevice>> get() = PalmRemoteRepository.devices

    // The add flow's choices: type, then room, then brand.
    var draftType: PalmDeviceType = PalmDeviceType.AIR_CONDITIONER
        private set
    var draftRoom: String = "客厅"
        private set
    var draftBrand: PalmBrand? = null
        private set

    /**
     * Defaults to false, so a fresh install counts as not agreed until acceptPrivacy stores true.
     */
    fun hasAgreedPrivacy(): Boolean = AppMkHelper.decodeBoolean(KEY_PRIVACY_AGREED, false)

    fun acceptPrivacy() = AppMkHelper.encode(KEY_PRIVACY_AGREED, true)

    fun updateSound(enabled: Boolean) {
        AppMkHelper.encode(KEY_SOUND_ENABLED, enabled)
        soundData.value = enabled
    }

    fun updateVibration(enabled: Boolean) {
        AppMkHelper.encode(KEY_VIBRATION_ENABLED, enabled)
        vibrationData.value = enabled
    }

    fun startManualAdd() {
        draftType = PalmDeviceType.AIR_CONDITIONER
        draftRoom = "客厅"
        draftBrand = null
    }

    fun selectType(type: PalmDeviceType) {
        draftType = type
    }

    fun selectRoom(room: String) {
        draftRoom = room
    }

    /**
     * addDevice needs this to have been called after the last startManualAdd; while draftBrand is
     * null, its checkNotNull throws IllegalStateException.
     */
    fun selectBrand(brand: PalmBrand) {
        draftBrand = brand
    }

    /**
     * Saves the draft's type, room and brand with the code set that answered.
     */
    fun addDevice(result: PalmSearchResult): PalmDevice =
        PalmRemoteRepository.addDevice(draftType, checkNotNull(draftBrand), draftRoom, result.profileId)

    /**
     * Removes by id only; the device's other fields are ignored.
     */
    fun removeDevice(device: PalmDevice) = PalmRemoteRepository.removeDevice(device.id)
}
