/*
 * Hilt_StatementsFragment.inject casts its generated component to this interface and calls it
 * once.
 */
package com.velvinor.partner.feature_order;

public interface StatementsFragment_GeneratedInjector {
    void injectStatementsFragment(StatementsFragment fragment);
}
