/*
 * Checks the edited user name, GSTIN and email when Save is tapped and writes each field's error
 * text. If any check fails, it focuses one invalid field and opens its keyboard. Otherwise it
 * disables the UI and saves, verifying a changed GSTIN first.
 */
package com.velvinor.partner.profile

import android.view.View
import com.ocd.salesbee.R
import com.velvinor.partner.profile_ui.util.EmailValidation
import com.velvinor.partner.profile_ui.util.GSTINValidation

class SaveChangesClickListener(
    private val fragment: EditProfileFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Runs only after every check passes; a changed GSTIN is verified remotely, and
        // storeProfile is called only on success.
        val verifyDetails: (() -> Unit) = {
            fragment.enableUi(false)
            if (fragment.isDifferentGstin) {
                val onVerified = { fragment.storeProfile() }
                val result = fragment.viewModel.verifyGstin(fragment.gstinInput)
                result.observe(fragment.viewLifecycleOwner, GstinVerifyObserver(fragment, onVerified))
            } else {
                fragment.storeProfile()
            }
        }
        // An unchanged user name is not validated at all; a changed one needs at least 8
        // characters, so "Ravi" fails.
        val updateUserName: (() -> Unit)? = if (fragment.viewModel.isDifferentUserName(fragment.userNameInput)) {
            val length = fragment.userNameInput.length
            if (length < 8) {
                fragment.binding.userNameLayout.error = fragment.getString(R.string.profile_name_length_error);
                { fragment.binding.userName.requestFocus(); fragment.binding.userName.post(ShowUserNameKeyboard(fragment)) }
            } else {
                fragment.binding.userNameLayout.error = null
                null
            }
        } else {
            null
        }
        // A changed GSTIN must be non-blank and pass GSTINValidation; an unchanged one is skipped.
        val updateGSTIN: (() -> Unit)? = if (fragment.isDifferentGstin) {
            val gstin = fragment.gstinInput
            val textLayout = fragment.binding.gstinLayout
            if (
                gstin.isBlank()
                || !GSTINValidation.isValidNumber(gstin)
            ) {
                // invalid or empty number
                textLayout.error = fragment.getString(R.string.profile_edit_error_gstin);
                { fragment.binding.gstin.requestFocus(); fragment.binding.gstin.post(ShowGstinKeyboard(fragment)) }
            } else {
                textLayout.error = null
                null
            }
        } else {
            null
        }
        // A changed email must fully match MAIL_REGEX.
        val updateEmail = if (fragment.isDifferentEmail) {
            val email = fragment.emailInput
            if (!EmailValidation.MAIL_REGEX.matches(email)) {
                fragment.binding.emailIdLayout.error = fragment.getString(R.string.profile_edit_error_email);
                { fragment.binding.email.requestFocus(); fragment.binding.email.post(ShowEmailKeyboard(fragment)) }
            } else {
                fragment.binding.emailIdLayout.error = null
                null
            }
        } else {
            null
        }
        // only the action of the last failing check runs
        val onInvalid = updateEmail ?: updateGSTIN ?: updateUserName
        onInvalid?.invoke()
        if (onInvalid == null) {
            verifyDetails()
        }
    }
}
