/*
 * When run, copies districtError onto the district layout, and if districtError is null it also
 * sets the layout's focused box stroke width to 0.
 */
package com.velvinor.partner.address.ui

class DistrictErrorRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    override fun run() {
        addressInputView.binding.districtLayout.error = addressInputView.districtError
        if (addressInputView.districtError == null) {
            addressInputView.binding.districtLayout.setBoxStrokeWidthFocused(0)
        }
    }
}
