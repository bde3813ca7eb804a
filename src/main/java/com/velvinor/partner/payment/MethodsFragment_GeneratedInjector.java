/*
 * Method a component implements to inject dependencies into a MethodsFragment.
 */
package com.velvinor.partner.payment;

public interface MethodsFragment_GeneratedInjector {
  void injectMethodsFragment(MethodsFragment methodsFragment);
}
