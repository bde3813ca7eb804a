/*
 * Injection entry point for OTPFragment, called once from Hilt_OTPFragment.inject.
 */
package com.velvinor.partner.boarding;

public interface OTPFragment_GeneratedInjector {
  void injectOTPFragment(OTPFragment oTPFragment);
}
