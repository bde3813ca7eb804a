/*
 * Hilt component entry point that fills the fields of a ConfirmationPageFragment.
 */
package com.velvinor.partner.shop;

public interface ConfirmationPageFragment_GeneratedInjector {
  void injectConfirmationPageFragment(ConfirmationPageFragment confirmationPageFragment);
}
