/*
 * Declares the method a Hilt component implements to inject an EditProfileFragment.
 */
package com.velvinor.partner.profile;

public interface EditProfileFragment_GeneratedInjector {
    public void injectEditProfileFragment(EditProfileFragment fragment);
}
