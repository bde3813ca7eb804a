/*
 * Sets the address lane layout's error to the captured sequence when run, so the update can be
 * deferred.
 */
package com.velvinor.partner.address.ui

class AddressLaneErrorRunnable(
    private val addressInputView: AddressInputView,
    private val sequence: CharSequence?
) : Runnable {

    override fun run() {
        addressInputView.binding.addressLaneLayout.error = sequence
    }
}
