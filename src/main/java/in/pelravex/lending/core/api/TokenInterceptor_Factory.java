/*
 * Supplies TokenInterceptor objects through the javax.inject Provider contract. The get method
 * resolves a Context and a LendingCorePref from the stored providers and passes them to
 * newInstance, which builds a new interceptor on every call.
 */
package in.pelravex.lending.core.api;

import android.content.Context;

import in.pelravex.lending.core.prefs.LendingCorePref;

import javax.inject.Provider;

public final class TokenInterceptor_Factory implements Provider<TokenInterceptor> {
  private final Provider<Context> mContextProvider;

  private final Provider<LendingCorePref> prefProvider;

  public TokenInterceptor_Factory(Provider<Context> mContextProvider,
      Provider<LendingCorePref> prefProvider) {
    this.mContextProvider = mContextProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public TokenInterceptor get() {
    return newInstance(mContextProvider.get(), prefProvider.get());
  }

  public static TokenInterceptor_Factory create(Provider<Context> mContextProvider,
      Provider<LendingCorePref> prefProvider) {
    return new TokenInterceptor_Factory(mContextProvider, prefProvider);
  }

  /**
   * This method is static, so code that already holds both dependencies can build the interceptor
   * without wrapping them in providers.
   */
  public static TokenInterceptor newInstance(Context mContext, LendingCorePref pref) {
    return new TokenInterceptor(mContext, pref);
  }
}
