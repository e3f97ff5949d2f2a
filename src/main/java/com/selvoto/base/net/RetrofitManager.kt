package com.selvoto.base.net

import com.selvoto.base.Constants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the app's server client. The base URL is the system property `palm.baseUrl` when set
 * (runs and tests point it at the local server stand-in), else [Constants.baseUrl].
 */
class RetrofitManager {

    val apiService: ApiService by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(System.getProperty("palm.baseUrl")?.takeIf { it.isNotBlank() } ?: Constants.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
