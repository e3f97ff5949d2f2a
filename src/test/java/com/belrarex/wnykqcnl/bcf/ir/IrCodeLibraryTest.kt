package com.belrarex.wnykqcnl.bcf.ir

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** Reads [count] bytes of mark/space pairs from [start], LSB or MSB first; a long space is a 1. */
fun decodeBytes(pattern: IntArray, start: Int, count: Int, msbFirst: Boolean = false): IntArray =
    IntArray(count) { byte ->
        (0 until 8).sumOf { bit ->
            val one = if (pattern[start + 2 * (byte * 8 + bit) + 1] > 1000) 1 else 0
            one shl (if (msbFirst) 7 - bit else bit)
        }
    }

/** The 8 state bytes of a Gree frame: two blocks of 4, split by the footer bits and the gap. */
fun greeBytes(pattern: IntArray): IntArray = decodeBytes(pattern, 2, 4) + decodeBytes(pattern, 74, 4)

class IrCodeLibraryTest {

    @Test
    fun necFrameIsLeaderThenAddressCommandAndTheirInverses() {
        val command = IrCodeLibrary.nec(0x40, 0x12)
        assertEquals(38000, command.frequency)
        assertEquals(67, command.pattern.size) // leader 2 + 32 bits × 2 + stop mark
        assertArrayEquals(intArrayOf(9000, 4500), command.pattern.copyOf(2))
        assertArrayEquals(intArrayOf(0x40, 0xBF, 0x12, 0xED), decodeBytes(command.pattern, 2, 4))
        assertEquals(560, command.pattern.last())
    }

    @Test
    fun greeFrameMatchesTheProtocolsResetStateAndChecksum() {
        // Power off, auto mode, 25 °C, auto fan: the frame the public description lists as the reset state.
        val off = IrCodeLibrary.gree(AcState(mode = AcMode.AUTO, temperature = 25), yaw1f = false)
        assertArrayEquals(intArrayOf(0x00, 0x09, 0x20, 0x50, 0x00, 0x20, 0x00, 0x50), greeBytes(off.pattern))
        assertArrayEquals(intArrayOf(620, 19980), off.pattern.copyOfRange(72, 74))

        val on = IrCodeLibrary.gree(AcState(true, AcMode.COOL, 26, AcFanSpeed.HIGH), yaw1f = true)
        // 10 + (9 + 0xA + 0 + 0) + (0 + 2 + 0) = 31 -> 0xF in the upper nibble of byte 7.
        assertArrayEquals(intArrayOf(0x39, 0x0A, 0x60, 0x50, 0x00, 0x20, 0x00, 0xF0), greeBytes(on.pattern))
    }

    @Test
    fun mideaChecksumAndInvertedRepeat() {
        // The library's documented default frame 0xA1826FFFFF62 ends in its checksum.
        assertEquals(0x62, IrCodeLibrary.mideaChecksum(0xA1826FFFFF00L))
        val p = IrCodeLibrary.midea(AcState(true, AcMode.HEAT, 22, AcFanSpeed.LOW), AcEncodeOptions()).pattern
        val first = decodeBytes(p, 2, 6, msbFirst = true)
        assertArrayEquals(intArrayOf(0xA1, 0x8B, 0x45, 0xFF, 0xFF, IrCodeLibrary.mideaChecksum(0xA18B45FFFF00L)), first)
        assertArrayEquals(first.map { it xor 0xFF }.toIntArray(), decodeBytes(p, 2 + 96 + 4, 6, msbFirst = true))
    }

    @Test
    fun haierFrameEndsWithTheByteSum() {
        val p = IrCodeLibrary.haier(AcState(true, AcMode.COOL, 24, AcFanSpeed.LOW)).pattern
        assertArrayEquals(intArrayOf(3000, 3000, 3000, 4300), p.copyOf(4))
        val b = decodeBytes(p, 4, 9, msbFirst = true)
        assertArrayEquals(intArrayOf(0xA5, 0x81, 0x20, 0, 12, 0xC0, 0x20, 0), b.copyOf(8))
        assertEquals(b.copyOf(8).sum() and 0xFF, b[8])
    }

    @Test
    fun normalizedClampsTemperatureToWhatEveryCodeSetSends() {
        assertEquals(30, AcState(temperature = 35).normalized().temperature)
        // Midea carries 17..30 °C in the low bits of byte 3: the lowest normalized value must be sent as itself.
        val lowest = AcState(temperature = 3).normalized()
        val midea = decodeBytes(IrCodeLibrary.midea(lowest, AcEncodeOptions()).pattern, 2, 6, msbFirst = true)
        assertEquals(lowest.temperature, (midea[2] and 0x1F) + 17)
    }
}
