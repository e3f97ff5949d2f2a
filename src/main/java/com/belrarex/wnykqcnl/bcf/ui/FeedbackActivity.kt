/*
 * Collects a contact and a problem description and posts them to the feedback API on the IO
 * dispatcher. On success it closes the page; on failure it re-enables the button and shows a retry
 * message. The request runs in lifecycleScope, so leaving the page cancels it.
 */
package com.belrarex.wnykqcnl.bcf.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belrarex.wnykqcnl.bcf.databinding.ActivityFeedbackBinding
import com.hjq.toast.Toaster
import com.selvoto.base.net.FeedbackRequest
import com.selvoto.base.net.RetrofitManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 意见反馈：联系方式 + 问题描述，提交到应用服务器 api/feedback。
 */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, MainViewModel>() {

    companion object {
        private const val EXTRA_TITLE = "extra_title"

        fun start(context: Context, title: String) {
            context.startActivity(Intent(context, FeedbackActivity::class.java).putExtra(EXTRA_TITLE, title))
        }
    }

    override fun getViewModelClass() = MainViewModel::class.java

    override fun statusBarInsetTarget(): View? = binding.topBar

    override fun initView(savedInstanceState: Bundle?) {
        // Callers pass the title; the fallback applies only when the extra is missing.
        binding.topBar.setTitle(intent.getStringExtra(EXTRA_TITLE) ?: "意见反馈")
        binding.topBar.setOnBackClick { finish() }
        binding.submitButton.setOnClickListener { submit() }
    }

    override fun observeViewModel() = Unit

    private fun submit() {
        val content = binding.problemDescEditText.text.toString().trim()
        // A blank description is refused here and nothing is sent.
        if (content.isEmpty()) {
            Toaster.show("请填写问题描述")
            return
        }
        // The contact may be left empty; only the description is required.
        val contact = binding.contactEditText.text.toString().trim()
        // Disabled while the request runs, so a second tap cannot send the same feedback twice.
        binding.submitButton.isEnabled = false
        lifecycleScope.launch {
            // Success means the response's code field is 0. Any other code, or any exception,
            // counts as failure.
            val received = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager().apiService.submitFeedback(FeedbackRequest(contact, content))
                }.code == 0
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            if (received) {
                Toaster.show("提交成功")
                finish()
            } else {
                binding.submitButton.isEnabled = true
                Toaster.show("提交失败，请稍后重试")
            }
        }
    }
}
