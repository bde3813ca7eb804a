/*
 * Builds an OkHttpClient by drawing a logging interceptor, a TokenInterceptor, a RetryInterceptor
 * and a TokenExpiryInterceptor from four providers and passing them to
 * NetworkModule.providesOkHttpClient. get() fetches all four dependencies, then the static
 * providesOkHttpClient makes the module call and enforces a non-null client.
 */
package in.pelravex.lending.hybrid.di;

import in.pelravex.lending.hybrid.api.RetryInterceptor;
import in.pelravex.lending.hybrid.api.TokenExpiryInterceptor;
import in.pelravex.lending.hybrid.api.TokenInterceptor;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Provider<OkHttpClient> {
    private final NetworkModule module;

    /**
     * Typed as plain Interceptor, so any okhttp3 Interceptor can be supplied here, not only a
     * logging one.
     */
    private final Provider<Interceptor> loggingInterceptorProvider;

    private final Provider<TokenInterceptor> tokenInterceptorProvider;

    private final Provider<RetryInterceptor> retryInterceptorProvider;

    private final Provider<TokenExpiryInterceptor> tokenExpiryInterceptorProvider;

    public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module,
                                                     Provider<Interceptor> loggingInterceptorProvider, Provider<TokenInterceptor> tokenInterceptorProvider, Provider<RetryInterceptor> retryInterceptorProvider, Provider<TokenExpiryInterceptor> tokenExpiryInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.tokenInterceptorProvider = tokenInterceptorProvider;
        this.retryInterceptorProvider = retryInterceptorProvider;
        this.tokenExpiryInterceptorProvider = tokenExpiryInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Arguments are evaluated left to right, so the providers run in order logging, token,
        // retry, expiry. If one throws, the later ones are never asked. Every call repeats all
        // four lookups and builds through the module again, because this class holds no client.
        return providesOkHttpClient(module,
                loggingInterceptorProvider.get(), tokenInterceptorProvider.get(), retryInterceptorProvider.get(), tokenExpiryInterceptorProvider.get());
    }

    public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
                                                                   Provider<Interceptor> loggingInterceptorProvider, Provider<TokenInterceptor> tokenInterceptorProvider, Provider<RetryInterceptor> retryInterceptorProvider, Provider<TokenExpiryInterceptor> tokenExpiryInterceptorProvider) {
        return new NetworkModule_ProvidesOkHttpClientFactory(module, loggingInterceptorProvider, tokenInterceptorProvider, retryInterceptorProvider, tokenExpiryInterceptorProvider);
    }

    /**
     * Parameters are passed to the module in the same order they arrive. Any ordering of
     * interceptors inside the client is decided by the module, not here.
     */
    public static OkHttpClient providesOkHttpClient(NetworkModule instance,
                                                    Interceptor loggingInterceptor, TokenInterceptor tokenInterceptor, RetryInterceptor retryInterceptor, TokenExpiryInterceptor expiryInterceptor) {
        // A null client from the module ends in a NullPointerException instead of being returned.
        return Objects.requireNonNull(instance.providesOkHttpClient(loggingInterceptor, tokenInterceptor, retryInterceptor, expiryInterceptor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
