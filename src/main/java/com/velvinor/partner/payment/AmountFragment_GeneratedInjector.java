/*
 * Injection entry point that Hilt_AmountFragment casts its component to, filling AmountFragment.
 */
package com.velvinor.partner.payment;

public interface AmountFragment_GeneratedInjector {
  void injectAmountFragment(AmountFragment amountFragment);
}
