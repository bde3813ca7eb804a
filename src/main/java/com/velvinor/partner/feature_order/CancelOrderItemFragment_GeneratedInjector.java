package com.velvinor.partner.feature_order;

/**
 * Injects generated dependencies into a {@link CancelOrderItemFragment}
 */
public interface CancelOrderItemFragment_GeneratedInjector {
  /**
   * Hilt_CancelOrderItemFragment.inject casts the generated component to this interface, so the
   * component must implement it.
   */
  void injectCancelOrderItemFragment(CancelOrderItemFragment cancelOrderItemFragment);
}
