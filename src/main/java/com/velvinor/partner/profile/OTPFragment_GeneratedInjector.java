/*
 * Hilt component contract that injects members into an OTPFragment instance.
 */
package com.velvinor.partner.profile;

public interface OTPFragment_GeneratedInjector {
    void injectOTPFragment(OTPFragment oTPFragment);
}
