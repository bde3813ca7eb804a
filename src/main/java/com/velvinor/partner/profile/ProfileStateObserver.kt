/*
 * Renders the profile screen from the view model's profile state. On failure it shows an error
 * layout chosen by failure type. On success it fills the form from a DealerProfile, sets which
 * fields and buttons are enabled or visible, and attaches the click and text listeners. It also
 * reports the alternate phone numbers as analytics user attributes.
 */
package com.velvinor.partner.profile

import android.net.Uri
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.Observer
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class ProfileStateObserver(private val fragment: EditProfileFragment) : Observer<Resource<*>?> {
    override fun onChanged(it: Resource<*>?) {
        if (it == null) return
        when (it) {
            is Failure -> {
                fragment.binding.progress.isVisible = false
                val errorLayout = fragment.binding.errorStub.getErrorLayout()
                // The failure type is matched by ordinal: 0 shows the fatal layout with a back
                // action, 1 shows a retry layout that reloads, and 2 shows a sign-in layout that
                // signs out; any other ordinal shows no layout.
                when (it.failureType.ordinal) {
                    0 -> errorLayout.showForFatalError { fragment.navigateBackOnError(it) }
                    1 -> errorLayout.showForRetry { fragment.requestProfileReloadOnError(it) }
                    2 -> errorLayout.showForSignIn { fragment.signOutOnError(it) }
                }
            }
            is Loading -> {
                fragment.showLoading()
            }
            is Success -> {
                fragment.hideLoading()
                (it.data as DealerProfile).also { profile ->
                    if (profile.image != null) {
                        fragment.bindAvatar(Uri.parse(profile.image))
                    } else {
                        fragment. bindAvatar(null)
                    }

                    // alternate mobile number
                    if (profile.userContacts.isNullOrEmpty() || profile.userContacts.size < 3) {
                        fragment.binding.addAlternateNumberButton.isVisible = true
                    } else {
                        fragment.binding.addAlternateNumberButton.isVisible = false
                    }
                    // Shop
                    fragment.binding.shopName.setText(profile.companyName)
                    // The shop name is read-only here; only GSTIN verification fills it in.
                    fragment.binding.shopName.isEnabled = false
                    fragment.binding.email.setText(profile.email ?: "")
                    fragment.binding.gstin.setText(profile.gstin ?: "")
                    // A GSTIN that is already stored locks the field, so it can be entered only
                    // while it is empty.
                    if (!profile.gstin.isNullOrBlank()) {
                        fragment.binding.gstin.isEnabled = false
                    }
                    // Account
                    fragment.binding.userName.setText(profile.userName)

                    // Interactions
                    fragment.binding.userNameLayout.isHintAnimationEnabled = true
                    fragment.binding.gstinLayout.isHintAnimationEnabled = true
                    // Each edit re-checks the save button, which is first disabled below until a
                    // change is made.
                    fragment.binding.userName.doOnTextChanged { _, _, _, _ -> fragment.updateSaveButtonState() }
                    fragment.binding.gstin.doOnTextChanged { _, _, _, _ -> fragment.updateSaveButtonState() }
                    fragment.binding.email.doOnTextChanged { _, _, _, _ -> fragment.updateSaveButtonState() }

                    fragment.binding.avatarClickOverlay.setOnClickListener(EditProfileAvatarClickListener(fragment))
                    fragment.binding.editAvatarButton.setOnClickListener(CameraPermissionClickListener(fragment))
                    fragment.binding.changePasswordButton.setOnClickListener(OpenChangePasswordListener(fragment))
                    fragment.binding.addAlternateNumberButton.setOnClickListener(EditProfileNavigationClickListener(fragment))

                    // Saving starts disabled each time a profile is bound, and only the text
                    // listeners above can enable it.
                    fragment.binding.saveChangesButton.isEnabled = false
                    fragment.binding.saveChangesButton.setOnClickListener(SaveChangesClickListener(fragment))

                    // Reset errors
                    fragment.binding.userNameLayout.error = null
                    fragment.binding.gstinLayout.error = null
                    fragment.binding.emailIdLayout.error = null

                    if (!profile.userContacts.isNullOrEmpty()) {
                        // Primary contacts are dropped and the first two remaining numbers become
                        // ALT_PHONE1 and ALT_PHONE2. For example, a primary contact plus A gives A
                        // and an empty string.
                        val alternateNumberList = profile.userContacts
                            .filter { userContact -> !userContact.isPrimary }
                        val alternatePhone1 = alternateNumberList.getOrNull(0)?.contactNumber
                        val alternatePhone2 = alternateNumberList.getOrNull(1)?.contactNumber

                        fragment.analyticsService.let {
                            it.moEngageAnalytics.setUserAttribute(MoEngageAnalytics.UserAttribute.ALT_PHONE1, alternatePhone1 ?: "")
                            it.moEngageAnalytics.setUserAttribute(MoEngageAnalytics.UserAttribute.ALT_PHONE2, alternatePhone2 ?: "")
                        }
                    }
                }
            }
        }
    }
}
