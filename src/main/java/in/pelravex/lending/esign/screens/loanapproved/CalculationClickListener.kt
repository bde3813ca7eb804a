/*
 * On click, navigates with PelraVexLoanApprovedFragmentDirections, built from the host's current
 * loan. Until LoanDetailsObserver sets that loan, the strings fall back to empty and the fee,
 * advance EMI and GST fall back to 0.0.
 */
package `in`.pelravex.lending.esign.screens.loanapproved

import android.view.View
import `in`.pelravex.lending.hybrid.utils.navigateTo

class CalculationClickListener(private val host: PelraVexLoanApprovedFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.navigateTo(
            PelraVexLoanApprovedFragmentDirections(
                host.loan?.amountString ?: "",
                host.loan?.processFee ?: 0.0f,
                host.loan?.advanceEMIAmount ?: 0.0f,
                host.loan?.gst ?: 0.0f,
                host.loan?.totalString ?: ""
            )
        )
    }

}
