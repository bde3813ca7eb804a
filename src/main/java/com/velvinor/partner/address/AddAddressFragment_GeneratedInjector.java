/*
 * Declares the one call Hilt_AddAddressFragment.inject makes on its component to inject an
 * AddAddressFragment.
 */
package com.velvinor.partner.address;

public interface AddAddressFragment_GeneratedInjector {
  void injectAddAddressFragment(AddAddressFragment addAddressFragment);
}
