/*
 * Injection entry point for AddressFragment, called once from Hilt_AddressFragment.inject.
 */
package com.velvinor.partner.boarding;

public interface AddressFragment_GeneratedInjector {
  void injectAddressFragment(AddressFragment addressFragment);
}
