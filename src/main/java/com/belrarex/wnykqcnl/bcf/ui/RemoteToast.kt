package com.belrarex.wnykqcnl.bcf.ui

import com.hjq.toast.Toaster

/** The short messages both remote pages show. */
object RemoteToast {
    fun showUnsupportedBrand() = Toaster.show("不支持该品牌")

    fun showTransmitFailed() = Toaster.show("发送失败")

    fun showDeviceUnavailable() = Toaster.show("设备不存在")

    fun showButtonTip(message: String) = Toaster.show(message)
}
