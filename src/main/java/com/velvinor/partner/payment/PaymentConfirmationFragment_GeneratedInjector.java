/*
 * Called by Hilt_PaymentConfirmationFragment's inject to fill PaymentConfirmationFragment's
 * dependencies.
 */
package com.velvinor.partner.payment;

public interface PaymentConfirmationFragment_GeneratedInjector {
  void injectPaymentConfirmationFragment(PaymentConfirmationFragment paymentConfirmationFragment);
}
