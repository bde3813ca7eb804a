/*
 * Injection entry point for BenefitsFragment, called once from Hilt_BenefitsFragment.inject.
 */
package com.velvinor.partner.boarding;

public interface BenefitsFragment_GeneratedInjector {
  void injectBenefitsFragment(BenefitsFragment benefitsFragment);
}
