/*
 * Supplies TokenExpiryInterceptor objects through the javax.inject Provider contract. The get
 * method pulls a Context and a LendingCorePref from the two stored providers and hands them to
 * newInstance, so each call yields a new interceptor.
 */
package in.pelravex.lending.core.api;

import android.content.Context;

import in.pelravex.lending.core.prefs.LendingCorePref;

import javax.inject.Provider;

public final class TokenExpiryInterceptor_Factory
    implements Provider<TokenExpiryInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<LendingCorePref> prefProvider;

  public TokenExpiryInterceptor_Factory(Provider<Context> contextProvider,
      Provider<LendingCorePref> prefProvider) {
    this.contextProvider = contextProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public TokenExpiryInterceptor get() {
    // The providers are resolved on every get rather than in the constructor, so each interceptor
    // receives whatever the providers return at that moment.
    return newInstance(contextProvider.get(), prefProvider.get());
  }

  public static TokenExpiryInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<LendingCorePref> prefProvider) {
    return new TokenExpiryInterceptor_Factory(contextProvider, prefProvider);
  }

  public static TokenExpiryInterceptor newInstance(Context context, LendingCorePref pref) {
    return new TokenExpiryInterceptor(context, pref);
  }
}
