/*
 * Builds the lending HTTP stack. An OkHttpClient gets 60-second connect, write and read timeouts
 * and the token, retry and token-expiry interceptors. A Retrofit sits on top of it with a Gson
 * converter and a base URL chosen at the moment the Retrofit is built. The interceptors receive
 * the application context and the stored preferences from the graph.
 */
package `in`.pelravex.lending.hybrid.di

import android.content.Context

import androidx.annotation.Keep

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import `in`.pelravex.lending.hybrid.api.LendingServerSettings
import `in`.pelravex.lending.hybrid.api.RetryInterceptor
import `in`.pelravex.lending.hybrid.api.TokenExpiryInterceptor
import `in`.pelravex.lending.hybrid.api.TokenInterceptor
import `in`.pelravex.lending.hybrid.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.utils.getBASE_URL

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Class to provide an injectable API instance
@Keep
@Module
internal class NetworkModule {

    /**
     * The logging interceptor is attached only when this is true.
     */
    private val DBG = false

    @Provides
    fun provideLoggingInterceptor(): Interceptor {
        // BODY logs request and response lines, headers and bodies.
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }

    @Provides
    fun providesGson(): Gson = Gson()

    @Provides
    fun providesGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    @Provides
    fun providesOkHttpClient(
        loggingInterceptor: Interceptor,
        tokenInterceptor: TokenInterceptor,
        retryInterceptor: RetryInterceptor,
        tokenExpiryInterceptor: TokenExpiryInterceptor
    ): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
        if (DBG) {
            httpClient.addInterceptor(loggingInterceptor)
        }
        httpClient.apply {
            // Each limit covers its own phase, so a single call can take longer than 60 seconds in
            // total.
            connectTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            // Application interceptors run in the order they are added: token, retry, token expiry.
            addInterceptor(tokenInterceptor)
            addInterceptor(retryInterceptor)
            addInterceptor(tokenExpiryInterceptor)
        }
        return httpClient.build()
    }

    /**
     * The host is the setting when one is given, else the one of the stored environment ("PROD",
     * "UAT", ...), read when this is built.
     */
    @Provides
    fun providesRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        okHttpClient: OkHttpClient,
        pref: LendingCorePref
    ): Retrofit {
        // Retrofit rejects a base URL that does not end in '/' with IllegalArgumentException, so
        // both the setting and the result of getBASE_URL must end in one.
        return Retrofit.Builder()
            .baseUrl(LendingServerSettings.baseUrl ?: getBASE_URL(pref.getEnvironment()))
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient)
            .build()
    }

    /**
     * RetryInterceptor takes no dependencies, while both token interceptors below get the context
     * and the preferences.
     */
    @Provides
    fun provideRetryInterceptor(): RetryInterceptor = RetryInterceptor()

    @Provides
    fun provideTokenExpiryInterceptor(context: Context, pref: LendingCorePref): TokenExpiryInterceptor =
        TokenExpiryInterceptor(context, pref)

    @Provides
    fun provideTokenInterceptor(context: Context, pref: LendingCorePref): TokenInterceptor =
        TokenInterceptor(context, pref)
}
