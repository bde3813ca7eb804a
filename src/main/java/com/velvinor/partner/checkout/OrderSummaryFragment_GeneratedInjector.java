/*
 * Declares the one call that fills an OrderSummaryFragment's injectable members.
 */
package com.velvinor.partner.checkout;

public interface OrderSummaryFragment_GeneratedInjector
{
  void injectOrderSummaryFragment(OrderSummaryFragment orderSummaryFragment);
}
