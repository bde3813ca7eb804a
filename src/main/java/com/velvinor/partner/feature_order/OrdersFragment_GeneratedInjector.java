/*
 * Declares the one injection entry point that fills an OrdersFragment's dependencies.
 */
package com.velvinor.partner.feature_order;

public interface OrdersFragment_GeneratedInjector {
    void injectOrdersFragment(OrdersFragment fragment);
}
