/*
 * Sets the landmarks layout's error to the captured sequence when run, so the update can be
 * deferred.
 */
package com.velvinor.partner.address.ui

class LandmarksErrorRunnable(
    private val addressInputView: AddressInputView,
    private val sequence: CharSequence?
) : Runnable {

    override fun run() {
        addressInputView.binding.landmarksLayout.error = sequence
    }
}
