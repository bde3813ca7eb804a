/*
 * Declares the one call that fills a ConfirmationFragment's injectable members.
 */
package com.velvinor.partner.checkout;

public interface ConfirmationFragment_GeneratedInjector
{
  void injectConfirmationFragment(ConfirmationFragment confirmationFragment);
}
