/*
 * Copies an observed phone number into the change-number form and stores it on the fragment as
 * currentNumber. It then swaps in a new text listener that is built around this number.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.Observer

class ChangePhoneNumberPhoneNumberObserver(
    private val fragment: ChangePhoneNumberFragment
) : Observer<String> {
    override fun onChanged(phoneNumber: String) {
        // The listener is detached first, so the previous listener never sees the text written
        // below.
        fragment.binding.phoneNumberLayout.onTextChanged = null
        fragment.currentNumber = phoneNumber
        fragment.binding.phoneNumberLayout.phoneNumber = phoneNumber
        fragment.binding.otpInput.setButtonEnabled(false)
        // The replacement listener gets this number as its reference value.
        fragment.binding.phoneNumberLayout.onTextChanged =
            PhoneNumberChangeListener(
                fragment = fragment,
                number = phoneNumber
            )
    }

}
