/*
 * Called by Hilt_PaymentFailedFragment's inject to fill PaymentFailedFragment's dependencies.
 */
package com.velvinor.partner.payment;

public interface PaymentFailedFragment_GeneratedInjector {
  void injectPaymentFailedFragment(PaymentFailedFragment paymentFailedFragment);
}
