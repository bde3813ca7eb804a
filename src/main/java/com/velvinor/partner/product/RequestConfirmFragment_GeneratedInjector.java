/*
 * The Hilt base class casts its component to this to fill RequestConfirmFragment's fields.
 */
package com.velvinor.partner.product;

public interface RequestConfirmFragment_GeneratedInjector {
  void injectRequestConfirmFragment(RequestConfirmFragment requestConfirmFragment);
}
