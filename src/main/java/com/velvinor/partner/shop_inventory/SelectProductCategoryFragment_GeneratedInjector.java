/*
 * Entry point installed in the fragment component, which Hilt_SelectProductCategoryFragment.inject
 * uses to inject a SelectProductCategoryFragment.
 */
package com.velvinor.partner.shop_inventory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectProductCategoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectProductCategoryFragment_GeneratedInjector {
  /**
   * Reached once per instance because of the injected flag in inject.
   */
  void injectSelectProductCategoryFragment(SelectProductCategoryFragment selectProductCategoryFragment);
}
