/*
 * Handles each text change by posting a validation task to the phone layout's queue, passing the
 * new text, the stored number and the fragment.
 */
package com.velvinor.partner.profile

import android.text.Editable

internal class PhoneNumberChangeListener(
    private val fragment: ChangePhoneNumberFragment, private val number: String
) : (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        fragment.binding.phoneNumberLayout.post(
            ChangePhoneNumberValidationTask(
                editable.toString(), number, fragment
            )
        )
    }
}
