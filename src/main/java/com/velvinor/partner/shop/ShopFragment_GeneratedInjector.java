/*
 * Declares one method taking a ShopFragment; implementations supply its behaviour.
 */
package com.velvinor.partner.shop;

public interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
