/*
 * Hilt component entry point that fills the fields of an EditPartnerDukanFragment.
 */
package com.velvinor.partner.shop;

public interface EditPartnerDukanFragment_GeneratedInjector {
  void injectEditPartnerDukanFragment(EditPartnerDukanFragment editPartnerDukanFragment);
}
