/*
 * Hilt_PaymentsFragment.inject casts its generated component to this interface and calls it once.
 */
package com.velvinor.partner.feature_order;

public interface PaymentsFragment_GeneratedInjector {
    void injectPaymentsFragment(PaymentsFragment fragment);
}
