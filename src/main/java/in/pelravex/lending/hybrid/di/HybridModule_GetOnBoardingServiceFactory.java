/*
 * Produces a HybridApiService by handing a Retrofit instance from retrofitProvider to
 * HybridModule.getOnBoardingService. The static getOnBoardingService holds the module call and
 * rejects a null result, and get() feeds it a freshly requested Retrofit on every call.
 */
package in.pelravex.lending.hybrid.di;

import in.pelravex.lending.hybrid.network.HybridApiService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HybridModule_GetOnBoardingServiceFactory implements Provider<HybridApiService> {
  private final HybridModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HybridModule_GetOnBoardingServiceFactory(HybridModule module,
                                                  Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HybridApiService get() {
    // This class stores no result, so repeated calls may yield different service objects unless
    // the module or provider reuses one.
    return getOnBoardingService(module, retrofitProvider.get());
  }

  public static HybridModule_GetOnBoardingServiceFactory create(HybridModule module,
                                                                Provider<Retrofit> retrofitProvider) {
    return new HybridModule_GetOnBoardingServiceFactory(module, retrofitProvider);
  }

  public static HybridApiService getOnBoardingService(HybridModule instance, Retrofit retrofit) {
    return Objects.requireNonNull(instance.getOnBoardingService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
