/*
 * Declares the one call Hilt_EditAddressFragment.inject makes on its component to inject an
 * EditAddressFragment.
 */
package com.velvinor.partner.address;

public interface EditAddressFragment_GeneratedInjector {
  void injectEditAddressFragment(EditAddressFragment editAddressFragment);
}
