/*
 * Sets the place layout's error to the captured sequence when run, so the update can be deferred.
 */
package com.velvinor.partner.address.ui

class PlaceErrorRunnable(
    private val addressInputView: AddressInputView,
    private val sequence: CharSequence?
) : Runnable {

    override fun run() {
        addressInputView.binding.placeLayout.error = sequence
    }
}
