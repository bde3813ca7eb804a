/*
 * Builds a HybridRepository by fetching a HybridBlueprint.Remote and a LendingCorePref from their
 * providers and passing both to HybridModule.getCartRepository. The static getCartRepository does
 * the module call and the null check, and get() only gathers the arguments for it.
 */
package in.pelravex.lending.hybrid.di;

import in.pelravex.lending.hybrid.datamanager.HybridBlueprint;
import in.pelravex.lending.hybrid.datamanager.HybridRepository;
import in.pelravex.lending.hybrid.prefs.LendingCorePref;

import java.util.Objects;

import javax.inject.Provider;

public final class HybridModule_GetCartRepositoryFactory implements Provider<HybridRepository> {
  private final HybridModule module;

  private final Provider<HybridBlueprint.Remote> remoteProvider;

  private final Provider<LendingCorePref> prefProvider;

  public HybridModule_GetCartRepositoryFactory(HybridModule module,
      Provider<HybridBlueprint.Remote> remoteProvider, Provider<LendingCorePref> prefProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public HybridRepository get() {
    // Java evaluates arguments left to right, so remoteProvider is asked first; if it throws,
    // prefProvider is never called. Each get() repeats both lookups and the module call, because
    // this class keeps no instance.
    return getCartRepository(module, remoteProvider.get(), prefProvider.get());
  }

  public static HybridModule_GetCartRepositoryFactory create(HybridModule module,
      Provider<HybridBlueprint.Remote> remoteProvider, Provider<LendingCorePref> prefProvider) {
    return new HybridModule_GetCartRepositoryFactory(module, remoteProvider, prefProvider);
  }

  public static HybridRepository getCartRepository(HybridModule instance,
      HybridBlueprint.Remote remote, LendingCorePref prefs) {
    // A null repository from the module is rejected here with a NullPointerException rather than
    // returned.
    return Objects.requireNonNull(instance.getCartRepository(remote, prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
