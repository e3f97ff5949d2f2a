/*
 * A title bar with a back button, a title and an optional action text, inflated into itself. XML
 * attributes set its starting state once in init, and the setters and click hooks change it later.
 * Hidden parts use GONE, so they take up no space.
 */
package com.belrarex.wnykqcnl.bcf.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.databinding.ViewPalmTopBarBinding

class PalmTopBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPalmTopBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PalmTopBarView, defStyleAttr, 0).apply {
            binding.titleView.text = getString(R.styleable.PalmTopBarView_palmTitle).orEmpty()
            val actionText = getString(R.styleable.PalmTopBarView_palmActionText).orEmpty()
            binding.actionView.text = actionText
            // The action is shown only when the attribute gives non-empty text.
            binding.actionView.visibility = if (actionText.isNotEmpty()) VISIBLE else GONE
            // The back button defaults to visible when the attribute is absent.
            binding.backView.visibility = if (getBoolean(R.styleable.PalmTopBarView_palmShowBack, true)) {
                VISIBLE
            } else {
                GONE
            }
            // The typed array must be recycled after reading, and nothing reads it after this.
            recycle()
        }
    }

    fun setTitle(title: CharSequence) {
        binding.titleView.text = title
    }

    fun setActionText(text: CharSequence?) {
        binding.actionView.text = text
        // Unlike init, blank text such as " " also hides the action.
        binding.actionView.visibility = if (text.isNullOrBlank()) GONE else VISIBLE
    }

    fun showBack(show: Boolean) {
        binding.backView.visibility = if (show) VISIBLE else GONE
    }

    fun setOnBackClick(block: () -> Unit) {
        // Each call replaces the previous listener, so only the last block runs.
        binding.backView.setOnClickListener { block() }
    }

    fun setOnActionClick(block: () -> Unit) {
        binding.actionView.setOnClickListener { block() }
    }
}
