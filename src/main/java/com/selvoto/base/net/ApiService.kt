package com.selvoto.base.net

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The app's server API. Every answer is an [ApiResponse]; code 0 means received. */
interface ApiService {

    @GET("api/preferences")
    suspend fun getPreferences(): ApiResponse<Preferences>

    @POST("api/launch")
    suspend fun reportLaunch(@Body report: LaunchReport): ApiResponse<Any?>

    @POST("api/ad/report")
    suspend fun reportAd(@Body report: AdReport): ApiResponse<Any?>

    @POST("api/feedback")
    suspend fun submitFeedback(@Body request: FeedbackRequest): ApiResponse<Any?>
}

data class ApiResponse<T>(val code: Int, val msg: String?, val data: T?)

/** Server switches; privacy = whether the personal-information guide must be shown. */
data class Preferences(val privacy: Boolean?)

data class LaunchReport(
    val oaid: String,
    val channel: String,
    val packageName: String,
    val versionName: String?
)

/** event: show | click | error. */
data class AdReport(
    val event: String,
    val adType: String,
    val tid: String?,
    val ecpm: String?,
    val adn: String?,
    val slotId: String?,
    val code: Int?,
    val message: String?
)

data class FeedbackRequest(val contact: String, val content: String)
