package com.belrarex.wnykqcnl.bcf.ir

import android.content.Context

class AcRemoteManager private constructor(private val context: Context) {

    /** Encodes the whole state with the device's code set and sends it through the emitter. */
    fun sendState(
        brandName: String,
        profileId: String,
        state: AcState,
        options: AcEncodeOptions = AcEncodeOptions()
    ): IrResult = IrTransmitter.send(context, IrCodeLibrary.acCommand(brandName, profileId, state, options))

    companion object {
        fun get(context: Context): AcRemoteManager = AcRemoteManager(context.applicationContext)
    }
}
