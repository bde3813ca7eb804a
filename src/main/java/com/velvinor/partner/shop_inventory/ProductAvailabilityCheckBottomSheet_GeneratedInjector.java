/*
 * Entry point installed in the fragment component, through which a
 * ProductAvailabilityCheckBottomSheet instance receives its injected members.
 */
package com.velvinor.partner.shop_inventory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductAvailabilityCheckBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductAvailabilityCheckBottomSheet_GeneratedInjector {
  /**
   * Casting a fragment component to this interface reaches this call.
   */
  void injectProductAvailabilityCheckBottomSheet(
      ProductAvailabilityCheckBottomSheet productAvailabilityCheckBottomSheet);
}
