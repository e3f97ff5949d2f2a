/*
 * Shows the About page: a top bar titled from a string resource whose back button closes the page,
 * and the installed version under the logo.
 */
package com.belrarex.wnykqcnl.bcf.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belrarex.wnykqcnl.bcf.R
import com.belrarex.wnykqcnl.bcf.databinding.ActivityAboutUsBinding

/**
 * 关于我们：logo、应用名、已安装版本、公司和备案号（后两者来自字符串资源）。
 */
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding, MainViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun getViewModelClass() = MainViewModel::class.java

    override fun statusBarInsetTarget(): View? = binding.topBar

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBar.setTitle(getString(R.string.about_us))
        binding.topBar.setOnBackClick { finish() }
        // getPackageInfo with flags 0 reads this app's own package, so the label is 版本 followed by
        // a space and whatever versionName the running install carries.
        binding.versionView.text = "版本 ${packageManager.getPackageInfo(packageName, 0).versionName}"
    }

    override fun observeViewModel() = Unit
}
