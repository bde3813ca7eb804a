/*
 * Declares an entry point installed in the fragment component, whose single method fills the
 * injected fields of a MapBasedLocationFragment.
 */
package com.velvinor.partner.shop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapBasedLocationFragment_GeneratedInjector {
  void injectMapBasedLocationFragment(MapBasedLocationFragment mapBasedLocationFragment);
}
