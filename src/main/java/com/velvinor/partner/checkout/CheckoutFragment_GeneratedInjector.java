/*
 * Declares the one call that fills a CheckoutFragment's injectable members.
 */
package com.velvinor.partner.checkout;

public interface CheckoutFragment_GeneratedInjector
{
  void injectCheckoutFragment(CheckoutFragment checkoutFragment);
}
