/*
 * Cast target for the component; fills HomeFragment's injected fields.
 */
package com.velvinor.partner.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
