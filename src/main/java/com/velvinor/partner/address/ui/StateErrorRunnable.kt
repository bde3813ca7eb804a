/*
 * When run, copies stateError onto the state layout, and if stateError is null it also sets the
 * layout's focused box stroke width to 0.
 */
package com.velvinor.partner.address.ui

class StateErrorRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    override fun run() {
        addressInputView.binding.stateLayout.error = addressInputView.stateError
        if (addressInputView.stateError == null) {
            addressInputView.binding.stateLayout.setBoxStrokeWidthFocused(0)
        }
    }
}
