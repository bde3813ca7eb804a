/*
 * Exposes NetworkModule.provideLoggingInterceptor as a Provider<Interceptor>. That module method
 * takes no arguments, so get() just calls it through the static helper and null-checks the result.
 */
package in.pelravex.lending.hybrid.di;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideLoggingInterceptorFactory implements Provider<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static NetworkModule_ProvideLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideLoggingInterceptorFactory(module);
  }

  public static Interceptor provideLoggingInterceptor(NetworkModule instance) {
    // Every call invokes the module anew, and a null interceptor fails here with a
    // NullPointerException.
    return Objects.requireNonNull(instance.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
