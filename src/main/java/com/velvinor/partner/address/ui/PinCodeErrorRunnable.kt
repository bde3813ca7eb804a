/*
 * Sets the pin code layout's error to the captured sequence when run, so the update can be
 * deferred.
 */
package com.velvinor.partner.address.ui

class PinCodeErrorRunnable(
    private val addressInputView: AddressInputView,
    private val sequence: CharSequence?
) : Runnable {

    override fun run() {
        addressInputView.binding.pinCodeLayout.error = sequence
    }
}
