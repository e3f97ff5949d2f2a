package com.belrarex.wnykqcnl.bcf.ir

import android.content.Context
import android.hardware.ConsumerIrManager
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.belrarex.wnykqcnl.bcf.ui.MainViewModel
import com.selvoto.base.util.AppMkHelper

/**
 * The send path both remote managers share: emitter check, transmit, then key feedback (short
 * vibration and key click, each behind its Settings switch) after a successful send.
 */
internal object IrTransmitter {

    fun send(context: Context, command: IrCommand?): IrResult {
        val ir = context.getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager
        if (ir == null || !ir.hasIrEmitter()) return IrResult.EmitterUnavailable
        if (command == null) return IrResult.CommandUnavailable
        try {
            ir.transmit(command.frequency, command.pattern)
        } catch (e: Exception) {
            return IrResult.Failed(e.message ?: e.javaClass.simpleName)
        }
        playKeyFeedback(context)
        return IrResult.Success(command)
    }

    private fun playKeyFeedback(context: Context) {
        if (AppMkHelper.decodeBoolean(MainViewModel.KEY_VIBRATION_ENABLED, true)) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(30L)
            }
        }
        if (AppMkHelper.decodeBoolean(MainViewModel.KEY_SOUND_ENABLED, true)) {
            // The volume form plays even when system touch sounds are off: the app's own switch rules.
            (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)
                ?.playSoundEffect(AudioManager.FX_KEY_CLICK, -1f)
        }
    }
}
