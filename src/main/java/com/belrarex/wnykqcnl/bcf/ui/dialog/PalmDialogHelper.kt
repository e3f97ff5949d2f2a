/*
 * Builds each dialog the same way: inflate a layout, wrap it with createDialog in a title-less
 * Dialog over a transparent window, wire the buttons, then show it, which also sets the width to
 * 85% of the screen. Each function returns the shown Dialog so callers can dismiss it later. The
 * reaction dialog differs in three ways: it uses view binding, it sends its close view and back
 * press through the cancel listener, and it loads a feed ad into its own container after showing.
 */
package com.belrarex.wnykqcnl.bcf.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.databinding.DialogReactionChoiceBinding
import com.selvoto.base.ad.showFeed

/**
 * The app's dialogs: plain [Dialog]s with a rounded custom view. Every button dismisses the dialog
 * before it runs its callback.
 */
object PalmDialogHelper {

    /** Personal-information guide; it cannot be dismissed without agreeing or disagreeing. */
    fun showPersonalInfoGuide(activity: Activity, onAgree: () -> Unit, onDisagree: () -> Unit): Dialog {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy, null)
        val dialog = createDialog(activity, view)
        dialog.setCancelable(false)
        view.findViewById<View>(R.id.agreeButton).setOnClickListener {
            // Dismissing before the callback means a callback that opens another page or dialog
            // never leaves this one on screen behind it.
            dialog.dismiss()
            onAgree()
        }
        view.findViewById<View>(R.id.cancelButton).setOnClickListener {
            dialog.dismiss()
            onDisagree()
        }
        return show(dialog)
    }

    fun showMessageDialog(context: Context, title: String, message: String, confirmText: String): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null)
        val dialog = createDialog(context, view)
        view.findViewById<TextView>(R.id.titleView).text = title
        view.findViewById<TextView>(R.id.messageView).text = message
        view.findViewById<TextView>(R.id.confirmButton).apply {
            text = confirmText
            // No callback is attached; the confirm button only closes, so this dialog is
            // informational.
            setOnClickListener { dialog.dismiss() }
        }
        return show(dialog)
    }

    /** The left button only closes; the right one closes and runs [onRight]. */
    fun showChoiceDialog(context: Context, title: String, leftText: String, rightText: String, onRight: () -> Unit): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_choice, null)
        val dialog = createDialog(context, view)
        view.findViewById<TextView>(R.id.titleView).text = title
        view.findViewById<TextView>(R.id.leftButton).apply {
            text = leftText
            setOnClickListener { dialog.dismiss() }
        }
        view.findViewById<TextView>(R.id.rightButton).apply {
            text = rightText
            setOnClickListener {
                dialog.dismiss()
                onRight()
            }
        }
        return show(dialog)
    }

    /** 有响应 runs [onResponse], 无响应 [onNoResponse]; the close view and back run [onClose]. */
    fun showReactionDialog(
        activity: FragmentActivity,
        title: String,
        message: String,
        onResponse: () -> Unit,
        onNoResponse: () -> Unit,
        onClose: () -> Unit = {}
    ): Dialog {
        val binding = DialogReactionChoiceBinding.inflate(LayoutInflater.from(activity))
        val dialog = createDialog(activity, binding.root)
        // Outside taps are ignored but back still cancels. Cancelling is the only path to onClose,
        // because dismiss from the two answer buttons does not fire the cancel listener.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener { onClose() }
        binding.titleView.text = title
        binding.messageView.text = message
        // Uses cancel rather than dismiss so the close view reaches onClose through the same
        // listener as back.
        binding.closeView.setOnClickListener { dialog.cancel() }
        binding.positiveButton.setOnClickListener {
            dialog.dismiss()
            onResponse()
        }
        binding.negativeButton.setOnClickListener {
            dialog.dismiss()
            onNoResponse()
        }
        show(dialog)
        // The feed ad is loaded into the dialog's container only once the dialog is on screen.
        activity.showFeed(binding.dialogFeedAd)
        return dialog
    }

    private fun createDialog(context: Context, view: View): Dialog {
        return Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            // The rounded background is the view's; the window itself stays transparent.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun show(dialog: Dialog): Dialog {
        dialog.show()
        // Applied after show. For example, a screen 1080 pixels wide gives 1080 × 0.85 = 918
        // pixels, and the height follows the content.
        val width = (dialog.context.resources.displayMetrics.widthPixels * 0.85f).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }
}
