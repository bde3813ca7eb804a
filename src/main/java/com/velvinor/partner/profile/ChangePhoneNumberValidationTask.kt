/*
 * Checks a typed phone number. The OTP button is enabled and the field marked valid only when the
 * number differs from the old one and passes the India validation. Otherwise the button is
 * disabled and the field returns to normal.
 */
package com.velvinor.partner.profile

import com.ocd.salesbee.R
import com.velvinor.partner.profile_ui.util.PhoneNumberValidation

class ChangePhoneNumberValidationTask(
    private val newPhoneNumber: String,
    private val oldPhoneNumber: String,
    private val fragment: ChangePhoneNumberFragment
) : Runnable {
    override fun run() {
        // Typing the same number as before gives the normal state even though it is valid.
        if (newPhoneNumber != oldPhoneNumber
            && PhoneNumberValidation.India.isValidPhoneNumber(newPhoneNumber)
        ) {
            fragment.binding.otpInput.setButtonEnabled(true)
            fragment.prepareTransition()
            fragment.binding.phoneNumberLayout.showPhoneInputValid(fragment.getString(R.string.boarding_phone_number_valid))
        } else {
            fragment.binding.otpInput.setButtonEnabled(false)
            fragment.prepareTransition()
            fragment.binding.phoneNumberLayout.showPhoneInputNormal()
        }
    }
}
