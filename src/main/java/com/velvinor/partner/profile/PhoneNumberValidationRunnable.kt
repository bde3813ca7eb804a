/*
 * Runnable that sets the phone input's look from the length of the number. It prepares the
 * transition before either change of state.
 */
package com.velvinor.partner.profile

import com.ocd.salesbee.R

class PhoneNumberValidationRunnable(
    private val phoneNumber: String,
    private val fragment: PhoneNumberFragment
) : Runnable {
    override fun run() {
        // Only a length of exactly ten counts as valid. Both 9 and 11 fall back to the normal
        // look, not the invalid one.
        if (phoneNumber.length == 10) {
            fragment.prepareTransition()
            fragment.binding.phoneNumberLayout.showPhoneInputValid(
                fragment.getString(R.string.boarding_phone_number_valid)
            )
        } else {
            fragment.prepareTransition()
            fragment.binding.phoneNumberLayout.showPhoneInputNormal()
        }
    }

}
