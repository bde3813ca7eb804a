/*
 * Runnable that, when run, puts the phone fragment's input into invalid mode.
 */
package com.velvinor.partner.profile

class PhoneNumberInvalidModeRunnable2(private val fragment: PhoneNumberFragment) :
    Runnable {
    override fun run() = fragment.showPhoneInputInvalidMode()
}
