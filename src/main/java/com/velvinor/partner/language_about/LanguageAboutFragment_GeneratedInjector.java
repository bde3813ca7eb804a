/*
 * Hilt entry point in the fragment component. Hilt_LanguageAboutFragment casts its component to
 * this interface and calls the method to inject LanguageAboutFragment's fields.
 */
package com.velvinor.partner.language_about;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LanguageAboutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LanguageAboutFragment_GeneratedInjector {
  void injectLanguageAboutFragment(LanguageAboutFragment languageAboutFragment);
}
