/*
 * Declares the method a Hilt component implements to inject a ChangePasswordFragment.
 */
package com.velvinor.partner.profile;

public interface ChangePasswordFragment_GeneratedInjector {
    public void injectChangePasswordFragment(ChangePasswordFragment fragment);
}
