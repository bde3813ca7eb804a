/*
 * Injection entry point that Hilt_BankDepositFragment casts its component to, filling
 * BankDepositFragment.
 */
package com.velvinor.partner.payment;

public interface BankDepositFragment_GeneratedInjector {
  void injectBankDepositFragment(BankDepositFragment bankDepositFragment);
}
