/*
 * Creates a TokenInterceptor from a Context and a LendingCorePref, each supplied by its own
 * provider, through NetworkModule.provideTokenInterceptor. get() only collects those two values
 * and defers to the static provideTokenInterceptor, which also works with objects already in hand.
 */
package in.pelravex.lending.hybrid.di;

import android.content.Context;

import in.pelravex.lending.hybrid.api.TokenInterceptor;
import in.pelravex.lending.hybrid.prefs.LendingCorePref;

import java.util.Objects;

import javax.inject.Provider;

public final class NetworkModule_ProvideTokenInterceptorFactory implements Provider<TokenInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LendingCorePref> prefProvider;

  public NetworkModule_ProvideTokenInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<LendingCorePref> prefProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public TokenInterceptor get() {
    // The context provider runs before the prefs provider, and each get() repeats both lookups and
    // the module call, since no instance is stored.
    return provideTokenInterceptor(module, contextProvider.get(), prefProvider.get());
  }

  public static NetworkModule_ProvideTokenInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<LendingCorePref> prefProvider) {
    return new NetworkModule_ProvideTokenInterceptorFactory(module, contextProvider, prefProvider);
  }

  public static TokenInterceptor provideTokenInterceptor(NetworkModule instance, Context context,
      LendingCorePref lendingCorePref) {
    // A null interceptor from the module stops here with a NullPointerException.
    return Objects.requireNonNull(instance.provideTokenInterceptor(context, lendingCorePref),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
