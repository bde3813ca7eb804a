/*
 * Updates the phone input layout for a captured number, showing the valid state with its localized
 * message for exactly ten characters and the normal state otherwise.
 */
package com.velvinor.partner.boarding

import com.ocd.salesbee.R

class PhoneNumberValidationRunnable(
    private val phoneNumber: String,
    private val fragment: PhoneNumberFragment
) : Runnable {

    override fun run() {
        if (phoneNumber.length == 10) {
            // prepareTransition runs before the layout change in both branches.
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
