/*
 * Runnable that shows the phone input's invalid mode on the given fragment.
 */
package com.velvinor.partner.profile

class PhoneNumberInvalidModeRunnable3(private val fragment: PhoneNumberFragment) :
    Runnable {
    override fun run() = fragment.showPhoneInputInvalidMode()
}
