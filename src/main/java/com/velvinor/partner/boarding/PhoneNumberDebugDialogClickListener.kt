/*
 * Turns off the view model's flag for treating test numbers as old users, then taps next in code
 * to submit the phone number.
 */
package com.velvinor.partner.boarding

import android.content.DialogInterface

/**
 * Skip explicitly, trigger input submission.
 */
class PhoneNumberDebugDialogClickListener(
    private val fragment: PhoneNumberFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment.boardingViewModel) {
            debugTreatTestAsOldUser = false
        }
        with(fragment.binding) {
            nextButton.performClick()
        }
    }
}
