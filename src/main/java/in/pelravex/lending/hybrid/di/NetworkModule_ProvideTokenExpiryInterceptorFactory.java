/*
 * Creates a TokenExpiryInterceptor by fetching an Android Context and a LendingCorePref from their
 * providers and passing both to NetworkModule.provideTokenExpiryInterceptor. get() gathers the two
 * values, then the static provideTokenExpiryInterceptor does the module call and rejects a null
 * result.
 */
package in.pelravex.lending.hybrid.di;

import android.content.Context;

import in.pelravex.lending.hybrid.api.TokenExpiryInterceptor;
import in.pelravex.lending.hybrid.prefs.LendingCorePref;

import java.util.Objects;

import javax.inject.Provider;

public final class NetworkModule_ProvideTokenExpiryInterceptorFactory implements Provider<TokenExpiryInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LendingCorePref> prefProvider;

  public NetworkModule_ProvideTokenExpiryInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<LendingCorePref> prefProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public TokenExpiryInterceptor get() {
    // The context is requested before the prefs, and both are fetched again on every call because
    // this class keeps no interceptor of its own.
    return provideTokenExpiryInterceptor(module, contextProvider.get(), prefProvider.get());
  }

  public static NetworkModule_ProvideTokenExpiryInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<LendingCorePref> prefProvider) {
    return new NetworkModule_ProvideTokenExpiryInterceptorFactory(module, contextProvider, prefProvider);
  }

  public static TokenExpiryInterceptor provideTokenExpiryInterceptor(NetworkModule instance,
      Context context, LendingCorePref lendingCorePref) {
    // If the module returns null, this throws a NullPointerException instead of passing null on to
    // whatever builds the HTTP client.
    return Objects.requireNonNull(instance.provideTokenExpiryInterceptor(context, lendingCorePref),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
