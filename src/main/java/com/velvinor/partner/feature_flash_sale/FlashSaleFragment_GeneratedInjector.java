package com.velvinor.partner.feature_flash_sale;

/**
 * Injects generated dependencies into a {@link FlashSaleFragment}
 */
public interface FlashSaleFragment_GeneratedInjector {
  /**
   * Hilt_FlashSaleFragment.inject casts the generated component to this interface, so the
   * component must implement it.
   */
  void injectFlashSaleFragment(FlashSaleFragment flashSaleFragment);
}
