package com.belrarex.wnykqcnl.bcf.ir

/** One transmission: carrier in Hz and alternating mark/space durations in microseconds. */
class IrCommand(val frequency: Int, val pattern: IntArray)

sealed class IrResult {
    data class Success(val command: IrCommand) : IrResult()
    object EmitterUnavailable : IrResult()
    object CommandUnavailable : IrResult()
    data class Failed(val message: String) : IrResult()
}
