/*
 * Injection entry point for PasswordFragment, called once from Hilt_PasswordFragment.inject.
 */
package com.velvinor.partner.boarding;

public interface PasswordFragment_GeneratedInjector {
  void injectPasswordFragment(PasswordFragment passwordFragment);
}
