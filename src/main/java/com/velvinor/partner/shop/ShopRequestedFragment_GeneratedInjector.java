/*
 * Declares one method taking a ShopRequestedFragment; implementations supply its behaviour.
 */
package com.velvinor.partner.shop;

public interface ShopRequestedFragment_GeneratedInjector {
  void injectShopRequestedFragment(ShopRequestedFragment shopRequestedFragment);
}
