/*
 * Runnable that switches the phone fragment's input into its invalid display mode.
 */
package com.velvinor.partner.profile

class PhoneNumberInvalidModeRunnable(private val fragment: PhoneNumberFragment) :
    Runnable {
    override fun run() = fragment.showPhoneInputInvalidMode()
}
