/*
 * Old-user choice from the test-number dialog, which sets the debug flag and then re-runs the
 * confirm flow.
 */
package com.velvinor.partner.boarding

import android.content.DialogInterface

class PhoneNumberOldUserDialogListener(
    private val fragment: PhoneNumberFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The flag is set before the click so the flow triggered next already sees it.
        fragment.boardingViewModel.debugTreatTestAsOldUser = true
        fragment.binding.nextButton.performClick()
    }
}
