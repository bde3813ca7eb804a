/*
 * Hilt component contract that injects members into a PhoneNumberFragment instance.
 */
package com.velvinor.partner.profile;

public interface PhoneNumberFragment_GeneratedInjector {
    void injectPhoneNumberFragment(PhoneNumberFragment phoneNumberFragment);
}
