package com.belrarex.wnykqcnl.bcf.ir

import com.belrarex.wnykqcnl.bcf.model.PalmDeviceType

/** One code set of a brand, as the add-device search lists it. */
data class IrProfileInfo(val id: String, val label: String)

/**
 * The brands each device type can control and their code sets. An air-conditioner code set
 * encodes a whole AcState into one frame; a TV code set is an NEC address plus one command byte
 * per TvKey. Timings are in microseconds, as the protocols' public descriptions give them.
 */
object IrCodeLibrary {

    private class AcCodeSet(val info: IrProfileInfo, val encode: (AcState, AcEncodeOptions) -> IrCommand)

    private class TvCodeSet(val info: IrProfileInfo, table: String) {
        // "AA:CCCC…": the address byte, then one command byte per TvKey in declaration order.
        val address = table.substringBefore(':').toInt(16)
        val commands = table.substringAfter(':').chunked(2).map { it.toInt(16) }
    }

    private val acBrands: Map<String, List<AcCodeSet>> = linkedMapOf(
        "格力" to listOf(
            AcCodeSet(IrProfileInfo("gree_yaw1f", "格力 YAW1F")) { s, _ -> gree(s, yaw1f = true) },
            AcCodeSet(IrProfileInfo("gree_yb0fb", "格力 YB0FB")) { s, _ -> gree(s, yaw1f = false) }
        ),
        "美的" to listOf(AcCodeSet(IrProfileInfo("midea_r51", "美的 R51")) { s, o -> midea(s, o) }),
        "海尔" to listOf(AcCodeSet(IrProfileInfo("haier_hsu07", "海尔 HSU07")) { s, _ -> haier(s) })
    )

    private val tvBrands: Map<String, List<TvCodeSet>> = linkedMapOf(
        "海信" to listOf(
            TvCodeSet(IrProfileInfo("hisense_1", "海信 码组一"), "00:0C0D4D0E0F0A14151617181B1A1E1F"),
            TvCodeSet(IrProfileInfo("hisense_2", "海信 码组二"), "BF:0D0E530F420B171B1918161110130A")
        ),
        "TCL" to listOf(TvCodeSet(IrProfileInfo("tcl_1", "TCL 码组一"), "01:0A0C1A0D191E404142434445464748")),
        "创维" to listOf(
            TvCodeSet(IrProfileInfo("skyworth_1", "创维 码组一"), "0E:0C0F5C0D0A2B585957565B1C1D1E1F"),
            TvCodeSet(IrProfileInfo("skyworth_2", "创维 码组二"), "0F:1C141013115E0507080906121A1B1F")
        ),
        "小米" to listOf(TvCodeSet(IrProfileInfo("xiaomi_1", "小米 码组一"), "40:12161A0F0A0B05020304061E1F1C1D")),
        "长虹" to listOf(TvCodeSet(IrProfileInfo("changhong_1", "长虹 码组一"), "40:0F1054130E1A4A4B4C4D4E4F505152"))
    )

    fun brandNames(type: PalmDeviceType): List<String> = when (type) {
        PalmDeviceType.AIR_CONDITIONER -> acBrands.keys.toList()
        PalmDeviceType.TV -> tvBrands.keys.toList()
    }

    fun profiles(type: PalmDeviceType, brandName: String): List<IrProfileInfo> = when (type) {
        PalmDeviceType.AIR_CONDITIONER -> acBrands[brandName].orEmpty().map { it.info }
        PalmDeviceType.TV -> tvBrands[brandName].orEmpty().map { it.info }
    }

    /** Null when the brand or its code set is not in the library. */
    fun acCommand(brandName: String, profileId: String, state: AcState, options: AcEncodeOptions): IrCommand? =
        acBrands[brandName]?.firstOrNull { it.info.id == profileId }?.encode?.invoke(state, options)

    fun tvCommand(brandName: String, profileId: String, key: TvKey): IrCommand? =
        tvBrands[brandName]?.firstOrNull { it.info.id == profileId }
            ?.let { nec(it.address, it.commands[key.ordinal]) }

    /** NEC: 9000/4500 leader, address, ~address, command, ~command, LSB first, stop mark. */
    internal fun nec(address: Int, command: Int): IrCommand {
        val p = Pulses(9000, 4500)
        p.bytes(intArrayOf(address, address.inv() and 0xFF, command, command.inv() and 0xFF), false, 560, 1690, 560)
        return p.end(560, 38000)
    }

    /**
     * Gree YAW1F/YB0FB: 8 bytes LSB first in two blocks of 4, joined by the 0b010 footer and a
     * 19980 µs gap; the upper nibble of byte 7 is the checksum. YAW1F repeats power in byte 2.
     */
    internal fun gree(s: AcState, yaw1f: Boolean): IrCommand {
        val b = IntArray(8)
        val mode = when (s.mode) { AcMode.AUTO -> 0; AcMode.COOL -> 1; AcMode.DRY -> 2; AcMode.FAN -> 3; AcMode.HEAT -> 4 }
        b[0] = mode or (if (s.powerOn) 0x08 else 0) or (s.fanSpeed.ordinal shl 4) or (if (s.swingOn) 0x40 else 0)
        b[1] = s.temperature.coerceIn(16, 30) - 16
        b[2] = 0x20 or (if (s.powerOn && yaw1f) 0x40 else 0) // light on
        b[3] = 0x50
        b[4] = if (s.swingOn) 0x01 else 0x00 // vertical swing: auto / last position
        b[5] = 0x20
        b[7] = greeChecksum(b) shl 4
        val p = Pulses(9000, 4500)
        p.bytes(b.copyOfRange(0, 4), false, 620, 1600, 540)
        p.bits(0b010L, 3, 620, 1600, 540)
        p.add(620, 19980)
        p.bytes(b.copyOfRange(4, 8), false, 620, 1600, 540)
        return p.end(620, 38000)
    }

    /** 10 + low nibbles of bytes 0..3 + high nibbles of bytes 4..6, mod 16. */
    internal fun greeChecksum(b: IntArray): Int =
        (10 + (0..3).sumOf { b[it] and 0xF } + (4..6).sumOf { b[it] shr 4 }) and 0xF

    /**
     * Midea: 48-bit frame MSB first (byte 5 = 0xA1 header/type … byte 0 = checksum), 4480/4480
     * leader, then the whole frame again inverted. swingToggle sends the one-shot swing code.
     */
    internal fun midea(s: AcState, options: AcEncodeOptions): IrCommand {
        val data = if (options.swingToggle) 0xA201FFFFFF7CL else {
            val mode = when (s.mode) { AcMode.COOL -> 0; AcMode.DRY -> 1; AcMode.AUTO -> 2; AcMode.HEAT -> 3; AcMode.FAN -> 4 }
            val b4 = (if (s.powerOn) 0x80 else 0) or (s.fanSpeed.ordinal shl 3) or mode
            val b3 = 0x40 or (s.temperature.coerceIn(17, 30) - 17) // Celsius
            val body = (0xA1L shl 40) or (b4.toLong() shl 32) or (b3.toLong() shl 24) or 0xFFFF00L
            body or mideaChecksum(body).toLong()
        }
        val p = Pulses(4480, 4480)
        p.bits(data, 48, 560, 1680, 560)
        p.add(560, 5600, 4480, 4480)
        p.bits(data.inv(), 48, 560, 1680, 560)
        return p.end(560, 38000)
    }

    /** Bit-reversed bytes 1..5 summed, negated, and bit-reversed back. */
    internal fun mideaChecksum(data: Long): Int {
        val sum = (1..5).sumOf { reverse8((data shr (8 * it)).toInt() and 0xFF) }
        return reverse8((256 - sum) and 0xFF)
    }

    private fun reverse8(v: Int): Int = Integer.reverse(v) ushr 24

    /**
     * Haier HSU07-HEA03: 9 bytes MSB first after a 3000/3000 + 3000/4300 leader; byte 8 is the
     * sum of bytes 0..7. Fan codes run backwards (3 = low, 1 = high).
     */
    internal fun haier(s: AcState): IrCommand {
        val b = IntArray(9)
        val mode = when (s.mode) { AcMode.AUTO -> 0; AcMode.COOL -> 1; AcMode.DRY -> 2; AcMode.HEAT -> 3; AcMode.FAN -> 4 }
        val fan = when (s.fanSpeed) { AcFanSpeed.AUTO -> 0; AcFanSpeed.LOW -> 3; AcFanSpeed.MEDIUM -> 2; AcFanSpeed.HIGH -> 1 }
        b[0] = 0xA5
        b[1] = ((s.temperature.coerceIn(16, 30) - 16) shl 4) or (if (s.powerOn) 1 else 0) // command on/off
        b[2] = 0x20
        b[4] = 12 // off-timer hours, as the remote resets it
        b[5] = fan shl 6
        b[6] = mode shl 5
        b[8] = b.sum() and 0xFF
        val p = Pulses(3000, 3000, 3000, 4300)
        p.bytes(b, true, 520, 1650, 650)
        return p.end(520, 38000)
    }

    private class Pulses(vararg start: Int) {
        private val list = start.toMutableList()

        fun add(vararg d: Int) {
            list.addAll(d.toList())
        }

        /** The low [count] bits of [value], MSB first. */
        fun bits(value: Long, count: Int, mark: Int, one: Int, zero: Int) {
            for (i in count - 1 downTo 0) add(mark, if ((value shr i) and 1L == 1L) one else zero)
        }

        fun bytes(data: IntArray, msbFirst: Boolean, mark: Int, one: Int, zero: Int) {
            for (byte in data) {
                bits((if (msbFirst) byte else Integer.reverse(byte) ushr 24).toLong(), 8, mark, one, zero)
            }
        }

        fun end(mark: Int, frequency: Int) = IrCommand(frequency, (list + mark).toIntArray())
    }
}
