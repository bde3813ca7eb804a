/*
 * Declares one method taking a ShopReadyFragment; implementations supply its behaviour.
 */
package com.velvinor.partner.shop;

public interface ShopReadyFragment_GeneratedInjector {
  void injectShopReadyFragment(ShopReadyFragment shopReadyFragment);
}
