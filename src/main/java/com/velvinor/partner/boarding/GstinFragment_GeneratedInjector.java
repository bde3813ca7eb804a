/*
 * Injection entry point for GstinFragment, called once from Hilt_GstinFragment.inject.
 */
package com.velvinor.partner.boarding;

public interface GstinFragment_GeneratedInjector {
  void injectGstinFragment(GstinFragment gstinFragment);
}
