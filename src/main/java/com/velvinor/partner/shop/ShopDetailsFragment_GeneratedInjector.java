/*
 * Declares one method taking a ShopDetailsFragment; implementations supply its behaviour.
 */
package com.velvinor.partner.shop;

public interface ShopDetailsFragment_GeneratedInjector {
  void injectShopDetailsFragment(ShopDetailsFragment shopDetailsFragment);
}
