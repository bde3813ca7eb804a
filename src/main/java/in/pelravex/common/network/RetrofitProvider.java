/*
 * Lazily builds one shared Retrofit client and hands out API service proxies from it, with a
 * singleton accessor for the provider itself. Every service getter goes through getRetrofit. On
 * first use it assembles an OkHttp client with fixed timeouts, a Gson filtered by
 * SkipExclusionStrategy and an encrypting converter keyed from AuthClientUser, then caches the
 * result in the static retrofit field. Later calls reuse that field, so the timeouts, converter
 * and keys stay as first built.
 */
package in.pelravex.common.network;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.pelravex.common.auth.AuthClientUser;
import in.pelravex.common.crash.api.CrashApiService;
import in.pelravex.common.create.api.ConfigApiService;
import in.pelravex.common.create.api.CreateApiService;
import in.pelravex.common.create.api.TokenApiService;
import in.pelravex.common.init.CommonInitProvider;
import in.pelravex.common.network.converters.EncryptConverterFactory;
import in.pelravex.common.utils.SkipExclusionStrategy;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

/**
 * used access all the elements
 * of network
 *
 */
public class RetrofitProvider {

    /* variable declaration */
    public static Retrofit retrofit;

    /**
     * responsible for creation of object
     * for class Retrofit
     *
     * @return retrofit object
     */
    public final Retrofit getRetrofit() {
        // Builds only while the static field is empty, and because the field is static every
        // RetrofitProvider instance shares the same client.
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://auth.api.example/v3/");
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Connect and read are each capped at 29 seconds, and OkHttp's defaults apply to the
            // other timeouts.
            httpClient.connectTimeout(29L, TimeUnit.SECONDS);
            httpClient.readTimeout(29L, TimeUnit.SECONDS);
            httpClient.addInterceptor(chain -> {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .build();

                return chain.proceed(request);
            });
            OkHttpClient client = httpClient.build();
            builder.client(client);
            // The keys are read once, from the context CommonInitProvider holds at first build.
            // That context must be set before any service getter runs, and later key changes never
            // reach the cached converter.
            AuthClientUser authClientUser = new AuthClientUser(CommonInitProvider.mContext);
            // The exclusion strategy is registered for serialization only, so it filters fields in
            // request bodies but not when responses are parsed.
            Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new SkipExclusionStrategy()).create();
            builder.addConverterFactory(EncryptConverterFactory.create(gson, authClientUser.getEncryptKey(), authClientUser.getDecryptKey()));
            retrofit = builder.build();
        }
        return retrofit;
    }

    /**
     * method to access CreateApiService
     *
     * @return CreateApiService object
     */
    @Keep
    public CreateApiService getCreateApiService() {
        // Each call asks Retrofit for a new proxy. The sibling getters differ only in the
        // interface passed, and all of them share the one cached client.
        return getRetrofit().create(CreateApiService.class);
    }

    /**
     * method to access ConfigApiService
     *
     * @return ConfigApiService object
     */
    @Keep
    public ConfigApiService getConfigApiService() {
        return getRetrofit().create(ConfigApiService.class);
    }

    /**
     * method to access CrashApiService
     *
     * @return CrashApiService object
     */
    @Keep
    public CrashApiService getCrashApiService() {
        return getRetrofit().create(CrashApiService.class);
    }

    /**
     * method to access TokenApiService
     *
     * @return TokenApiService object
     */
    @Keep
    public TokenApiService getTokenApiService() {
        return getRetrofit().create(TokenApiService.class);
    }

    /**
     * method to get instance of the {@link RetrofitProvider} class
     *
     * @return instance of {@link RetrofitProvider}
     */
    @Keep
    public static RetrofitProvider getInstance() {
        // This fast path skips locking, and the volatile field makes a fully built instance
        // visible to other threads.
        if (instance != null) {
            return Objects.requireNonNull(instance);
        }
        // The second check runs under the class lock, so two threads that both pass the first
        // check still create only one provider.
        synchronized (RetrofitProvider.class) {
            if (instance == null) {
                instance = new RetrofitProvider();
            }
            return Objects.requireNonNull(instance);
        }
    }

    /* variable declaration */
    public static volatile RetrofitProvider instance;

}
