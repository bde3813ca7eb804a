/*
 * Entry point installed in the fragment component, which
 * Hilt_SuccessProductAvailabilityCheckFragment.inject uses to inject a
 * SuccessProductAvailabilityCheckFragment.
 */
package com.velvinor.partner.shop_inventory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SuccessProductAvailabilityCheckFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SuccessProductAvailabilityCheckFragment_GeneratedInjector {
  /**
   * Reached once per instance, since inject sets its injected flag before calling this.
   */
  void injectSuccessProductAvailabilityCheckFragment(
      SuccessProductAvailabilityCheckFragment successProductAvailabilityCheckFragment);
}
