/*
 * Supplies a LendingCorePref by passing a Context from contextProvider to
 * StorageModule.providesLendingSharedPreferences. get() fetches the context on each call and
 * defers to the static helper, which can also be called directly with a context already in hand.
 */
package in.pelravex.lending.hybrid.di;

import android.content.Context;

import in.pelravex.lending.hybrid.prefs.LendingCorePref;

import java.util.Objects;

import javax.inject.Provider;

public final class StorageModule_ProvidesLendingSharedPreferencesFactory implements Provider<LendingCorePref> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesLendingSharedPreferencesFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LendingCorePref get() {
    // No prefs object is kept here, so whether callers share one depends on the module or on the
    // provider passed in.
    return providesLendingSharedPreferences(module, contextProvider.get());
  }

  public static StorageModule_ProvidesLendingSharedPreferencesFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvidesLendingSharedPreferencesFactory(module, contextProvider);
  }

  public static LendingCorePref providesLendingSharedPreferences(StorageModule instance,
      Context context) {
    // A null result from the module is turned into a NullPointerException with this message.
    return Objects.requireNonNull(instance.providesLendingSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
