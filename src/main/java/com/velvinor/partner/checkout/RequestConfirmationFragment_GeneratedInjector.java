/*
 * Declares the one call that fills a RequestConfirmationFragment's injectable members.
 */
package com.velvinor.partner.checkout;

public interface RequestConfirmationFragment_GeneratedInjector
{
  void injectRequestConfirmationFragment(RequestConfirmationFragment requestConfirmationFragment);
}
