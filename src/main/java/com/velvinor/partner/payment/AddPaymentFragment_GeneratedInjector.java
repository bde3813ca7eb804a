/*
 * Injection entry point that Hilt_AddPaymentFragment casts its component to, filling
 * AddPaymentFragment.
 */
package com.velvinor.partner.payment;

public interface AddPaymentFragment_GeneratedInjector {
  void injectAddPaymentFragment(AddPaymentFragment addPaymentFragment);
}
