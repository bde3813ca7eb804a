/*
 * Wraps NetworkModule.providesGsonConverterFactory as a Provider<GsonConverterFactory> with no
 * further inputs. get() delegates to the static helper, which calls the module and null-checks the
 * result.
 */
package in.pelravex.lending.hybrid.di;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvidesGsonConverterFactoryFactory implements Provider<GsonConverterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvidesGsonConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return providesGsonConverterFactory(module);
  }

  public static NetworkModule_ProvidesGsonConverterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesGsonConverterFactoryFactory(module);
  }

  public static GsonConverterFactory providesGsonConverterFactory(NetworkModule instance) {
    // Each call runs the module method again, and a null converter factory becomes a
    // NullPointerException with this message.
    return Objects.requireNonNull(instance.providesGsonConverterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
