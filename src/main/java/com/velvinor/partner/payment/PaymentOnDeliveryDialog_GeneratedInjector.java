/*
 * Called by Hilt_PaymentOnDeliveryDialog's inject to fill PaymentOnDeliveryDialog's dependencies.
 */
package com.velvinor.partner.payment;

public interface PaymentOnDeliveryDialog_GeneratedInjector {
  void injectPaymentOnDeliveryDialog(PaymentOnDeliveryDialog paymentOnDeliveryDialog);
}
