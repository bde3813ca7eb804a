/*
 * Declares the one injection entry point that fills an OrderDetailsFragment's dependencies.
 */
package com.velvinor.partner.feature_order;

public interface OrderDetailsFragment_GeneratedInjector {
    void injectOrderDetailsFragment(OrderDetailsFragment fragment);
}
