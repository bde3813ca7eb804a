/*
 * Method a component implements to inject dependencies into a PartialAmountFragment.
 */
package com.velvinor.partner.payment;

public interface PartialAmountFragment_GeneratedInjector {
  void injectPartialAmountFragment(PartialAmountFragment partialAmountFragment);
}
