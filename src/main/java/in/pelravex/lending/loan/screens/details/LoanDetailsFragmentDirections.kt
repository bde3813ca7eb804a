/*
 * Wraps the offers in a NavDirections that navigates by the LoanSelectionDestination id and stores
 * them under "approvedLoans", the key LoanSelectionFragmentArgs.fromBundle reads back.
 */
package `in`.pelravex.lending.loan.screens.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.database.entities.ApprovedLoan

/**
 * The loan offer screen's actions (pelravex_loan_nav_graph).
 */
class LoanDetailsFragmentDirections private constructor() {
    private data class LoanSelectionDestinationAction(val approvedLoans: Array<ApprovedLoan>) : NavDirections {
        override fun getActionId(): Int = R.id.LoanSelectionDestination

        /**
         * putParcelableArray keeps the array order, which the selection list then shows row by
         * row.
         */
        override fun getArguments(): Bundle = Bundle().apply { putParcelableArray("approvedLoans", approvedLoans) }
    }

    companion object {
        /** To the choice among several offers. */
        fun LoanSelectionDestination(approvedLoans: Array<ApprovedLoan>): NavDirections =
            LoanSelectionDestinationAction(approvedLoans)
    }
}
