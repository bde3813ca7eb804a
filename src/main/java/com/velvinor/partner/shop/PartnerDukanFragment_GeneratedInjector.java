/*
 * Declares a fragment-component entry point that Hilt_PartnerDukanFragment.inject() casts its
 * component to, to fill a PartnerDukanFragment's fields.
 */
package com.velvinor.partner.shop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PartnerDukanFragment_GeneratedInjector {
  void injectPartnerDukanFragment(PartnerDukanFragment partnerDukanFragment);
}
