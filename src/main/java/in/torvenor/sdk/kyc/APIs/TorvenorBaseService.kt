package `in`.torvenor.sdk.kyc.APIs

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** The HTTP client of the KYC calls; uploads of images and zips get long timeouts. */
class TorvenorBaseService {

    fun buildOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build()
}
