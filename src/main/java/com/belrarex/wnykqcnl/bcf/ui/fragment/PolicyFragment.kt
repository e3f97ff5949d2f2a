/*
 * Shows a fixed title and body passed in as fragment arguments, and the top bar's back button
 * forwards to the activity's back dispatcher.
 */
package com.belrarex.wnykqcnl.bcf.ui.fragment

import android.os.Bundle
import com.belrarex.wnykqcnl.bcf.common.base.BaseFragment
import com.belrarex.wnykqcnl.bcf.databinding.FragmentPolicyBinding

/**
 * 静态文本页：显示标题和正文。
 */
class PolicyFragment : BaseFragment<FragmentPolicyBinding>(FragmentPolicyBinding::inflate) {

    /**
     * Empty until initArgs fills them, and initView reads them.
     */
    private var title: String = ""
    private var content: String = ""

    override fun initArgs(arguments: Bundle?) {
        // A missing bundle or key yields an empty string rather than null.
        title = arguments?.getString(ARG_TITLE).orEmpty()
        content = arguments?.getString(ARG_CONTENT).orEmpty()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBar.setTitle(title)
        binding.topBar.setOnBackClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.contentView.text = content
    }

    override fun bindListeners() = Unit

    override fun observeData() = Unit

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_CONTENT = "arg_content"

        /**
         * Creates the fragment with both strings stored under the private keys that initArgs reads
         * back.
         */
        fun newInstance(title: String, content: String): PolicyFragment {
            return PolicyFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_CONTENT, content)
                }
            }
        }
    }
}
