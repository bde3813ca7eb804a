/*
 * Hilt component entry point that fills the fields of a ConfirmImageFragment.
 */
package com.velvinor.partner.shop;

public interface ConfirmImageFragment_GeneratedInjector {
  void injectConfirmImageFragment(ConfirmImageFragment confirmImageFragment);
}
