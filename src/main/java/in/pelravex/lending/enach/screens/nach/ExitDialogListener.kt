/*
 * Handles the positive button of the exit dialog by logging the exit event and then routing by
 * product type. It opens the credit line or overdraft screen only when the shared view model's
 * product type matches exactly, and the dashboard for any other value, including null.
 */
package `in`.pelravex.lending.enach.screens.nach

import android.content.DialogInterface
import `in`.pelravex.lending.core.utils.trackEvent

internal class ExitDialogListener(
    private val fragment: NachFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        "Enach exit".trackEvent(fragment.requireContext())
        when {
            fragment.enachViewModel.productType == "BoosterCreditline" -> {
                NachFragment.openCreditLine(fragment)
            }
            fragment.enachViewModel.productType == "BoosterOverdraft" -> {
                NachFragment.openOverdraft(fragment)
            }
            else -> {
                fragment.openDashboard()
            }
        }
    }
}
