/*
 * When run, hides the districts progress indicator and shows the retry icon in its place.
 */
package com.velvinor.partner.address.ui

import androidx.core.view.isVisible

class DistrictsLoadFailedRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    override fun run() {
        addressInputView.binding.districtsProgress.isVisible = false
        addressInputView.binding.retryDistrictsIcon.isVisible = true
    }
}
