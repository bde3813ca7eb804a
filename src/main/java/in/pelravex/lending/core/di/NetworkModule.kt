/*
 * Builds the HTTP stack by hand: small factory methods create the interceptors, a Gson converter,
 * an OkHttp client and a Retrofit instance, and a caller wires each result into the next. The
 * token, retry and token-expiry interceptors are made first and passed to providesOkHttpClient.
 * That client plus the converter go into providesRetrofit, which also reads the environment from
 * LendingCorePref. Nothing is cached, so each call returns a new object and any sharing is up to
 * the caller.
 */
package `in`.pelravex.lending.core.di

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.Gson
import `in`.pelravex.lending.core.api.TokenExpiryInterceptor
import `in`.pelravex.lending.core.api.TokenInterceptor
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.api.LendingServerSettings
import `in`.pelravex.lending.hybrid.api.RetryInterceptor
import `in`.pelravex.lending.hybrid.utils.getBASE_URL
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Class to provide an injectable API instance
@Keep
class NetworkModule() {

    /**
     * When true, providesOkHttpClient adds the body-logging interceptor ahead of all the others.
     */
    private var DBG = false

    fun provideLoggingInterceptor(): Interceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs headers and the full request and response bodies of every call.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }

    fun providesGson(): Gson {
        return Gson()
    }

    fun providesGsonConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    fun providesOkHttpClient(loggingInterceptor: Interceptor,
                             tokenInterceptor: TokenInterceptor,
                             retryInterceptor: RetryInterceptor,
                             tokenExpiryInterceptor: TokenExpiryInterceptor): OkHttpClient {
        val httpClient = OkHttpClient.Builder()
        if (DBG) {
            httpClient.addInterceptor(loggingInterceptor)
        }
        httpClient.apply {
            // Connect, write and read each wait up to 60 seconds, timed separately.
            connectTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            // OkHttp runs application interceptors in the order added, so a request passes token,
            // then retry, then token-expiry before the network, and the response comes back in
            // reverse; the logging interceptor, when added, wraps all three.
            addInterceptor(tokenInterceptor)
            addInterceptor(retryInterceptor)
            addInterceptor(tokenExpiryInterceptor)
        }
        return httpClient.build()
    }

    fun providesRetrofit(gsonConverterFactory: GsonConverterFactory,
                         okHttpClient: OkHttpClient, pref: LendingCorePref): Retrofit {
        val environment = pref.getEnvironment()
        val retrofit: Retrofit = Retrofit.Builder().apply {

            // Retrofit rejects a base URL without a trailing slash. The lending setting, when
            // given, wins over the environment's host; either is read only when this is built.
            baseUrl(LendingServerSettings.baseUrl ?: getBASE_URL(environment))
            addConverterFactory(gsonConverterFactory)
            client(okHttpClient)

        }.build()

        return retrofit
    }


    public fun provideRetryInterceptor(): RetryInterceptor {

        return RetryInterceptor();
    }

    fun provideTokenExpiryInterceptor(context: Context, pref: LendingCorePref): TokenExpiryInterceptor {
        return TokenExpiryInterceptor(context, pref)
    }

    fun provideTokenInterceptor(context: Context, pref: LendingCorePref): TokenInterceptor {
        return TokenInterceptor(context, pref)
    }

}
