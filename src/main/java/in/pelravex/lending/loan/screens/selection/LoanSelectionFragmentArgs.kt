/*
 * Reads the offers back from the "approvedLoans" key that LoanDetailsFragmentDirections writes,
 * and fails with IllegalArgumentException when the key is absent.
 */
package `in`.pelravex.lending.loan.screens.selection

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.lending.core.database.entities.ApprovedLoan

/** The offer choice's arguments (pelravex_loan_nav_graph): the offers to choose from. */
data class LoanSelectionFragmentArgs(val approvedLoans: Array<ApprovedLoan>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoanSelectionFragmentArgs {
            bundle.setClassLoader(LoanSelectionFragmentArgs::class.java.classLoader)
            val loans = requireNotNull(bundle.getParcelableArray("approvedLoans")) { "approvedLoans is required" }
            // getParcelableArray returns Parcelable elements, so each one is cast back; an element
            // of any other type throws ClassCastException.
            return LoanSelectionFragmentArgs(loans.map { it as ApprovedLoan }.toTypedArray())
        }
    }
}
