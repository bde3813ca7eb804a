/*
 * Declares the method a Hilt component implements to inject a ChangePhoneNumberFragment.
 */
package com.velvinor.partner.profile;

public interface ChangePhoneNumberFragment_GeneratedInjector {
    public void injectChangePhoneNumberFragment(ChangePhoneNumberFragment fragment);
}
