/*
 * Hilt entry point in the fragment component. Hilt_ThanksScreenFragment casts its component to
 * this type and calls the method to inject ThanksScreenFragment's fields.
 */
package com.velvinor.partner.inappreview.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThanksScreenFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ThanksScreenFragment_GeneratedInjector {
  void injectThanksScreenFragment(ThanksScreenFragment thanksScreenFragment);
}
