package com.belrarex.wnykqcnl.bcf.ir

enum class AcMode { COOL, HEAT, FAN, DRY, AUTO }

enum class AcFanSpeed {
    AUTO, LOW, MEDIUM, HIGH;

    /** Cycles AUTO -> LOW -> MEDIUM -> HIGH -> AUTO, as the remote's single fan key does. */
    fun next(): AcFanSpeed = values()[(ordinal + 1) % values().size]
}

/**
 * Everything one air-conditioner frame carries. The defaults are what a newly added remote shows.
 */
data class AcState(
    val powerOn: Boolean = false,
    val mode: AcMode = AcMode.COOL,
    val temperature: Int = 26,
    val fanSpeed: AcFanSpeed = AcFanSpeed.AUTO,
    val swingOn: Boolean = false
) {
    /** Brings the temperature into the range every protocol in the library accepts. */
    fun normalized(): AcState = copy(temperature = temperature.coerceIn(MIN_TEMP, MAX_TEMP))

    companion object {
        const val MIN_TEMP = 17
        const val MAX_TEMP = 30
    }
}

/** swingToggle: send the protocol's one-shot swing toggle instead of the state frame. */
data class AcEncodeOptions(val swingToggle: Boolean = false)
