/*
 * Hilt component entry point that fills the fields of a DetailedAddressFragment.
 */
package com.velvinor.partner.shop;

public interface DetailedAddressFragment_GeneratedInjector {
  void injectDetailedAddressFragment(DetailedAddressFragment detailedAddressFragment);
}
