/*
 * Injection entry point for PhoneNumberFragment, called once from Hilt_PhoneNumberFragment.inject.
 */
package com.velvinor.partner.boarding;

public interface PhoneNumberFragment_GeneratedInjector {
  void injectPhoneNumberFragment(PhoneNumberFragment phoneNumberFragment);
}
