package com.velvinor.partner.address.ui

import com.moengage.richnotification.R

class ShowSubDistrictKeyboardRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    /**
     * Shows the soft keyboard for the sub-district field when run.
     */
    override fun run() {
        R.layout.`showKeyboard$default`(addressInputView.binding.subDistrict, false, 1)
    }
}
