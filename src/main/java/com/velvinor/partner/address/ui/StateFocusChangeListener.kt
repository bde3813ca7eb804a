/*
 * Opens the state dropdown when the field gains focus, posting it to the next animation frame;
 * losing focus does nothing.
 */
package com.velvinor.partner.address.ui

import android.view.View

class StateFocusChangeListener(
    private val addressInputView: AddressInputView
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, focused: Boolean) {
        if (focused) {
            addressInputView.binding.state.postOnAnimation {
                addressInputView.binding.state.showDropDown()
            }
        }
    }
}
