/*
 * Entry point installed in the fragment component, which Hilt_SuccessEditInventoryFragment.inject
 * uses to inject a SuccessEditInventoryFragment.
 */
package com.velvinor.partner.shop_inventory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SuccessEditInventoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SuccessEditInventoryFragment_GeneratedInjector {
  /**
   * Reached once per instance because of the injected flag in inject.
   */
  void injectSuccessEditInventoryFragment(SuccessEditInventoryFragment successEditInventoryFragment);
}
