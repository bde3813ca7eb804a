/*
 * Declares the one call that fills an AddressesFragment's injectable members.
 */
package com.velvinor.partner.checkout;

public interface AddressesFragment_GeneratedInjector
{
  void injectAddressesFragment(AddressesFragment addressesFragment);
}
