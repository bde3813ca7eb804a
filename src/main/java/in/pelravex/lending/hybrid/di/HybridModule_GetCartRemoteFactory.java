/*
 * Supplies a HybridBlueprint.Remote by taking a HybridApiService from serviceProvider and passing
 * it to HybridModule.getCartRemote. get() routes through the static getCartRemote, which callers
 * can also use directly with objects they already hold.
 */
package in.pelravex.lending.hybrid.di;

import in.pelravex.lending.hybrid.datamanager.HybridBlueprint;
import in.pelravex.lending.hybrid.network.HybridApiService;

import java.util.Objects;

import javax.inject.Provider;

public final class HybridModule_GetCartRemoteFactory implements Provider<HybridBlueprint.Remote> {
  private final HybridModule module;

  private final Provider<HybridApiService> serviceProvider;

  public HybridModule_GetCartRemoteFactory(
      HybridModule module, Provider<HybridApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HybridBlueprint.Remote get() {
    // Nothing is cached, so every call asks serviceProvider again and re-runs the module method.
    return getCartRemote(module, serviceProvider.get());
  }

  public static HybridModule_GetCartRemoteFactory create(
      HybridModule module, Provider<HybridApiService> serviceProvider) {
    return new HybridModule_GetCartRemoteFactory(module, serviceProvider);
  }

  public static HybridBlueprint.Remote getCartRemote(HybridModule instance,
      HybridApiService service) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // see a null Remote.
    return Objects.requireNonNull(instance.getCartRemote(service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
