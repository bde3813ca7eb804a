/*
 * Declares a fragment-component entry point that Hilt_PPDukanUpdateFragment.inject() casts its
 * component to, to fill a PPDukanUpdateFragment's fields.
 */
package com.velvinor.partner.shop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PPDukanUpdateFragment_GeneratedInjector {
  void injectPPDukanUpdateFragment(PPDukanUpdateFragment pPDukanUpdateFragment);
}
