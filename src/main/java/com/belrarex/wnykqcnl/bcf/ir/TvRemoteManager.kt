package com.belrarex.wnykqcnl.bcf.ir

import android.content.Context

class TvRemoteManager private constructor(private val context: Context) {

    /** Sends the code set's code for one key through the emitter. */
    fun sendKey(brandName: String, profileId: String, key: TvKey): IrResult =
        IrTransmitter.send(context, IrCodeLibrary.tvCommand(brandName, profileId, key))

    companion object {
        fun get(context: Context): TvRemoteManager = TvRemoteManager(context.applicationContext)
    }
}
