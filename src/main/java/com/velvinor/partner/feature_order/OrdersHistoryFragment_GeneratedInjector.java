/*
 * Declares the one injection entry point that fills an OrdersHistoryFragment's dependencies.
 */
package com.velvinor.partner.feature_order;

public interface OrdersHistoryFragment_GeneratedInjector {
    void injectOrdersHistoryFragment(OrdersHistoryFragment fragment);
}
