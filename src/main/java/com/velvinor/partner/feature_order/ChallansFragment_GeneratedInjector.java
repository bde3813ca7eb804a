package com.velvinor.partner.feature_order;

/**
 * Injects generated dependencies into a {@link ChallansFragment}
 */
public interface ChallansFragment_GeneratedInjector {
  /**
   * Hilt_ChallansFragment.inject casts the generated component to this interface, so the component
   * must implement it.
   */
  void injectChallansFragment(ChallansFragment challansFragment);
}
