/*
 * Cast target for the component; fills PromotionLandingPageFragment's injected fields.
 */
package com.velvinor.partner.home;

public interface PromotionLandingPageFragment_GeneratedInjector {
  void injectPromotionLandingPageFragment(PromotionLandingPageFragment promotionLandingPageFragment);
}
