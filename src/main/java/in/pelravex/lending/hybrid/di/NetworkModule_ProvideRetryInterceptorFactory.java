/*
 * Exposes NetworkModule.provideRetryInterceptor as a Provider<RetryInterceptor>. No dependencies
 * are needed, so get() calls the static helper, which invokes the module and null-checks the
 * result.
 */
package in.pelravex.lending.hybrid.di;

import in.pelravex.lending.hybrid.api.RetryInterceptor;

import java.util.Objects;

import javax.inject.Provider;

public final class NetworkModule_ProvideRetryInterceptorFactory implements Provider<RetryInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideRetryInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RetryInterceptor get() {
    return provideRetryInterceptor(module);
  }

  public static NetworkModule_ProvideRetryInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRetryInterceptorFactory(module);
  }

  public static RetryInterceptor provideRetryInterceptor(NetworkModule instance) {
    // Nothing is cached here, and a null from the module surfaces as a NullPointerException with
    // this message.
    return Objects.requireNonNull(instance.provideRetryInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
