/*
 * Produces a Retrofit by fetching a GsonConverterFactory, an OkHttpClient and a LendingCorePref
 * from their providers and passing them to NetworkModule.providesRetrofit. get() gathers those
 * three values, and the static providesRetrofit calls the module and rejects a null result.
 */
package in.pelravex.lending.hybrid.di;

import in.pelravex.lending.hybrid.prefs.LendingCorePref;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvidesRetrofitFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<LendingCorePref> prefProvider;

  public NetworkModule_ProvidesRetrofitFactory(NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<LendingCorePref> prefProvider) {
    this.module = module;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public Retrofit get() {
    // The providers are asked in order converter factory, client, prefs, and a throw from an
    // earlier one skips the rest. Because nothing is stored here, each call also triggers a full
    // client lookup through okHttpClientProvider.
    return providesRetrofit(module, gsonConverterFactoryProvider.get(), okHttpClientProvider.get(), prefProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitFactory create(NetworkModule module,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<LendingCorePref> prefProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(module, gsonConverterFactoryProvider, okHttpClientProvider, prefProvider);
  }

  public static Retrofit providesRetrofit(NetworkModule instance,
      GsonConverterFactory gsonConverterFactory, OkHttpClient okHttpClient, LendingCorePref prefs
  ) {
    // If the module yields null, a NullPointerException with this message is thrown instead of
    // handing out a null Retrofit.
    return Objects.requireNonNull(instance.providesRetrofit(gsonConverterFactory, okHttpClient, prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
