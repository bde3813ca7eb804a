/*
 * Hilt component contract that injects members into a ProfileFragment instance.
 */
package com.velvinor.partner.profile;

public interface ProfileFragment_GeneratedInjector {
    void injectProfileFragment(ProfileFragment profileFragment);
}
