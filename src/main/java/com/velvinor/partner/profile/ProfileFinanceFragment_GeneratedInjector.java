/*
 * Hilt component contract that injects members into a ProfileFinanceFragment instance.
 */
package com.velvinor.partner.profile;

public interface ProfileFinanceFragment_GeneratedInjector {
    void injectProfileFinanceFragment(ProfileFinanceFragment profileFinanceFragment);
}
