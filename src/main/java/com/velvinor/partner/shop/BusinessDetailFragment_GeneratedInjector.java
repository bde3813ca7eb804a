/*
 * Hilt component entry point that fills the fields of a BusinessDetailFragment.
 */
package com.velvinor.partner.shop;

public interface BusinessDetailFragment_GeneratedInjector {
  void injectBusinessDetailFragment(BusinessDetailFragment businessDetailFragment);
}
