/*
 * Prepares the screen transition first, then shows the invalid number message on the phone input.
 */
package com.velvinor.partner.boarding

import com.ocd.salesbee.R

class PhoneNumberInvalidRunnable(
    private val fragment: PhoneNumberFragment,
) : Runnable {
    override fun run() {
        with(fragment) {
            prepareTransition()
            binding.phoneNumberLayout.showPhoneInputInvalid(
                getString(R.string.boarding_phone_number_invalid)
            )
        }
    }
}
