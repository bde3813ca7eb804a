/*
 * Builds the Retrofit service for partner API calls, using an OkHttp client with 60-second
 * timeouts and an auth interceptor, a base URL from server settings or the build flavor, and Moshi
 * for JSON. The service is created in init, so it is set once construction returns.
 */
package com.velvinor.partner.data.api

import com.velvinor.partner.BuildConfig
import com.velvinor.partner.data.ServerSettings
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class APIClient(sessionManager: SessionManager) {
    lateinit var partnerAPIService: PartnerAPIService

    init {
        val okHttpBuilder = OkHttpClient.Builder().apply {
            connectTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            // Requests pass through this interceptor, which adds the session token except on its
            // listed paths.
            addInterceptor(AuthInterceptor(sessionManager))

        }

        // the subject is the build flavor
        val baseUrl: String = ServerSettings.apiBaseUrl ?: when (BuildConfig.FLAVOR) {
            "production" -> "https://api.prod.partner-backend.example/v1/"
            "internal" -> "https://api.test.partner-backend.example/"
            "dev" -> "https://api.develop.partner-backend.example/"
            else -> throw Exception("Invalid Build type")
        }
        // Moshi is built without adapters, so the converter uses its reflection-free defaults for
        // the declared types.
        partnerAPIService = Retrofit.Builder().apply {
            baseUrl(baseUrl)
            client(okHttpBuilder.build())
            addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        }.build().create(PartnerAPIService::class.java)
    }
}
