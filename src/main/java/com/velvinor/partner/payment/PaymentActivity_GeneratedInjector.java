/*
 * Called by Hilt_PaymentActivity once a Context exists, to inject PaymentActivity.
 */
package com.velvinor.partner.payment;

public interface PaymentActivity_GeneratedInjector {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
