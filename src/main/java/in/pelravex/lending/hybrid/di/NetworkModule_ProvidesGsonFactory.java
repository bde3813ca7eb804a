/*
 * Wraps NetworkModule.providesGson as a Provider<Gson>. get() passes straight to the static
 * providesGson, which calls the module and refuses a null result.
 */
package in.pelravex.lending.hybrid.di;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

public final class NetworkModule_ProvidesGsonFactory implements Provider<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvidesGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static NetworkModule_ProvidesGsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesGsonFactory(module);
  }

  public static Gson providesGson(NetworkModule instance) {
    // Nothing is cached here, so sharing of one Gson depends on the module.
    return Objects.requireNonNull(instance.providesGson(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
