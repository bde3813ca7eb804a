/*
 * When run, hides the sub-district progress indicator on the address input view.
 */
package com.velvinor.partner.address.ui

import androidx.core.view.isVisible

class HideSubDistrictsProgressRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    override fun run() {
        addressInputView.binding.subDistrictsProgress.isVisible = false
    }
}
