/*
 * Hilt component contract that injects members into a ProfileDetailsFragment instance.
 */
package com.velvinor.partner.profile;

public interface ProfileDetailsFragment_GeneratedInjector {
    void injectProfileDetailsFragment(ProfileDetailsFragment profileDetailsFragment);
}
