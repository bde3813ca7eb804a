/*
 * Hilt_EditShopFragment casts its component to this to inject an EditShopFragment.
 */
package com.velvinor.partner.shop;

public interface EditShopFragment_GeneratedInjector {
  void injectEditShopFragment(EditShopFragment editShopFragment);
}
