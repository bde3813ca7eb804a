/*
 * Method a component implements to inject dependencies into an OrderBookedFragment.
 */
package com.velvinor.partner.payment;

public interface OrderBookedFragment_GeneratedInjector {
  void injectOrderBookedFragment(OrderBookedFragment orderBookedFragment);
}
