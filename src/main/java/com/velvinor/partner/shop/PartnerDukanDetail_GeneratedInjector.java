/*
 * Declares a fragment-component entry point that Hilt_PartnerDukanDetail.inject() casts its
 * component to, to fill a PartnerDukanDetail's fields.
 */
package com.velvinor.partner.shop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PartnerDukanDetail_GeneratedInjector {
  void injectPartnerDukanDetail(PartnerDukanDetail partnerDukanDetail);
}
