package com.belrarex.wnykqcnl.bcf.model

import com.belrarex.wnykqcnl.bcf.ir.AcState

/**
 * The kinds of appliance a remote can be added for. label is the Chinese name shown in the UI and
 * used in device names.
 */
enum class PalmDeviceType(val label: String) {
    AIR_CONDITIONER("空调"),
    TV("电视")
}

data class PalmBrand(val name: String)

/**
 * A saved remote. remoteProfileId names the brand's code set that answered during the search.
 * acState is the last state sent to an air conditioner; tvPowerOn is the TV's last power state.
 */
data class PalmDevice(
    val id: String,
    val name: String,
    val type: PalmDeviceType,
    val brand: PalmBrand,
    val remoteProfileId: String,
    val room: String,
    val acState: AcState? = null,
    val tvPowerOn: Boolean = false
)

/**
 * One code set of a brand offered on the search page.
 */
data class PalmSearchResult(val label: String, val profileId: String)
