package com.selvoto.base.ad

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.selvoto.base.Constants
import com.selvoto.base.ext.isAttribution
import com.selvoto.base.net.AdReport
import com.selvoto.base.net.RetrofitManager
import com.selvoto.base.util.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.UUID

private const val TAG = "AdHelper"

/** consumePreparedAdIdAndRun's failure code for an ad type with no ad id. */
const val CODE_UNKNOWN_AD_TYPE = -100

/** An ad id for one placement; its tid tracks that placement in the reports. */
private class PreparedAdId(val aid: String, val tid: String, val rulesIds: List<String>)

// Main thread only: at most one prepared id per ad type.
private val preparedAdIds = HashMap<String, PreparedAdId>()

private val reportScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Readies the ad SDK with Constants.gmappid. [callback] runs exactly once, on the main thread,
 * whatever the outcome; under isAttribution the SDK is not readied.
 */
fun adInit(activity: FragmentActivity, callback: (Boolean, String) -> Unit) {
    if (isAttribution()) {
        callback(false, "归因模式，不初始化广告")
        return
    }
    if (TTAdSdk.isSdkReady()) {
        callback(true, "广告SDK已初始化")
        return
    }
    var called = false
    val once = { ok: Boolean, message: String ->
        if (!called) {
            called = true
            AdLogger.d(TAG, "adInit ${activity.javaClass.simpleName} ok=$ok $message")
            callback(ok, message)
        }
    }
    try {
        TTAdSdk.init(Constants.gmappid, object : TTAdSdk.InitCallback {
            override fun success() = once(true, "广告SDK初始化成功")
            override fun fail(code: Int, msg: String) = once(false, "广告SDK初始化失败 $code $msg")
        })
    } catch (e: Exception) {
        once(false, "广告SDK初始化异常 ${e.message}")
    }
}

private fun newAdId(adType: String): PreparedAdId? {
    val aid = when (adType) {
        Constants.GM_KP -> Constants.gmloadnokpid
        Constants.GM_CP -> Constants.gmloadnocpid
        Constants.GM_XXL -> Constants.gmloadxxlid
        Constants.GM_JL -> Constants.gmloadjlid
        Constants.GM_Banner -> Constants.gmloadbannerid
        else -> return null
    }
    return PreparedAdId(aid, UUID.randomUUID().toString(), emptyList())
}

/** Prepares an ad id (fresh tid) for [adType]; the next consumePreparedAdIdAndRun of it takes it. */
fun prepareAdId(
    activity: Activity,
    adType: String,
    reason: String,
    onReady: (aid: String, tid: String, rulesIds: List<String>) -> Unit,
) {
    val adId = newAdId(adType)
    if (adId == null) {
        AdLogger.e(TAG, "prepareAdId unknown adType=$adType reason=$reason")
        return
    }
    preparedAdIds[adType] = adId
    AdLogger.d(TAG, "prepareAdId ${activity.javaClass.simpleName} adType=$adType reason=$reason tid=${adId.tid}")
    onReady(adId.aid, adId.tid, adId.rulesIds)
}

/** Runs [onReady] with the prepared id of [adType] (used once) or a fresh one. */
fun consumePreparedAdIdAndRun(
    activity: Activity,
    adType: String,
    onReady: (aid: String, tid: String, rulesIds: List<String>) -> Unit,
    onFail: (Int, String) -> Unit,
) {
    val adId = preparedAdIds.remove(adType) ?: newAdId(adType)
    if (adId == null) {
        onFail(CODE_UNKNOWN_AD_TYPE, "未知广告类型: $adType")
        return
    }
    AdLogger.d(TAG, "consumeAdId ${activity.javaClass.simpleName} adType=$adType tid=${adId.tid}")
    onReady(adId.aid, adId.tid, adId.rulesIds)
}

fun reportShowed(activity: Activity, tid: String, ecpmInfo: MediationAdEcpmInfo?, adType: String) {
    postAdReport(activity, "show", adType, tid, ecpmInfo)
}

fun reportClicked(activity: Activity, tid: String, ecpmInfo: MediationAdEcpmInfo?, adType: String) {
    postAdReport(activity, "click", adType, tid, ecpmInfo)
}

fun reportError(activity: Activity, message: String, code: Int, adType: String) {
    postAdReport(activity, "error", adType, null, null, code, message)
}

/** Posted off the main thread; a failure is only logged. */
private fun postAdReport(
    activity: Activity,
    event: String,
    adType: String,
    tid: String?,
    ecpmInfo: MediationAdEcpmInfo?,
    code: Int? = null,
    message: String? = null,
) {
    val report = AdReport(event, adType, tid, ecpmInfo?.ecpm, ecpmInfo?.sdkName, ecpmInfo?.slotId, code, message)
    AdLogger.d(TAG, "report ${activity.javaClass.simpleName} $report")
    reportScope.launch {
        try {
            RetrofitManager().apiService.reportAd(report)
        } catch (e: Exception) {
            AdLogger.e(TAG, "reportAd $event failed: ${e.message}")
        }
    }
}
