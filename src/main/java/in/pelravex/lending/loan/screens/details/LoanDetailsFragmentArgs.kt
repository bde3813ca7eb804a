package `in`.pelravex.lending.loan.screens.details

import android.os.Bundle
import androidx.navigation.NavArgs
import `in`.pelravex.lending.core.database.entities.ApprovedLoan

/**
 * The loan offer screen's arguments (pelravex_loan_nav_graph): the offer to show, or none to
 * fetch the offers.
 */
data class LoanDetailsFragmentArgs(
    val approvedLoan: ApprovedLoan? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("approvedLoan", approvedLoan) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoanDetailsFragmentArgs {
            bundle.setClassLoader(LoanDetailsFragmentArgs::class.java.classLoader)
            return LoanDetailsFragmentArgs(bundle.getParcelable("approvedLoan"))
        }
    }
}
