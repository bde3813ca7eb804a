/*
 * When run, makes the sub-district progress indicator visible on the address input view.
 */
package com.velvinor.partner.address.ui

import androidx.core.view.isVisible

class ShowSubDistrictsProgressRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    override fun run() {
        addressInputView.binding.subDistrictsProgress.isVisible = true
    }
}
