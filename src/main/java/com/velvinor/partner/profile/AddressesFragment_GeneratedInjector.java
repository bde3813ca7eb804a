/*
 * Declares the method a Hilt component implements to inject an AddressesFragment.
 */
package com.velvinor.partner.profile;

public interface AddressesFragment_GeneratedInjector {
    public void injectAddressesFragment(AddressesFragment fragment);
}
