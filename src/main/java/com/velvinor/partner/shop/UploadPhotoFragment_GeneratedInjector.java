/*
 * Declares a fragment-component entry point that Hilt_UploadPhotoFragment.inject() casts its
 * component to, to fill an UploadPhotoFragment's fields.
 */
package com.velvinor.partner.shop;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UploadPhotoFragment_GeneratedInjector {
  void injectUploadPhotoFragment(UploadPhotoFragment uploadPhotoFragment);
}
