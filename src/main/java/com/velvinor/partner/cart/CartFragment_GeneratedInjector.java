/*
 * Declares the method through which a CartFragment instance receives its injected dependencies.
 */
package com.velvinor.partner.cart;

public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment fragment);
}
