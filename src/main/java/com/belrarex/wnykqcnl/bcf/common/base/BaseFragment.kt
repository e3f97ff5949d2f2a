/*
 * Creates the subclass's view binding from the inflate function it passes in, keeps it while the
 * view exists and then runs the subclass setup hooks.
 */
package com.belrarex.wnykqcnl.bcf.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.selvoto.base.util.UIUtil

/**
 * Fragment 基类。视图创建后依次调用 initArgs、initView、bindListeners、observeData。
 * [binding] 只在 onCreateView 到 onDestroyView 之间可用。
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : Fragment() {

    private var _binding: VB? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws a NullPointerException from
     * the !! on the null backing field.
     */
    val binding: VB get() = _binding!!

    open fun initArgs(arguments: Bundle?) {}

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun bindListeners()

    abstract fun observeData()

    /** 该 view 获得状态栏高度的顶部内边距。 */
    open fun statusBarInsetTarget(): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent stays false because the fragment manager adds the returned root to the
        // container itself.
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inset is applied before any hook runs, so initView already sees the padded view.
        statusBarInsetTarget()?.let(UIUtil::applyStatusBarInset)
        initArgs(arguments)
        initView(savedInstanceState)
        bindListeners()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets its views be collected while the fragment object itself stays
        // alive, for example on the back stack.
        _binding = null
    }
}
