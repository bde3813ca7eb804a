/*
 * Fills the screen's loan card from the approved-loan list. Only the first loan is used. It is
 * first stored on the host so that CalculationClickListener can read it, and then written into one
 * of two cards. The card is chosen by the same credit-line check the fragment used to decide which
 * cards are visible. Both cards take the loan ID from the active application number in the host's
 * prefs, not from the loan entity. Both load the lender logo from its URL with Glide.
 */
package `in`.pelravex.lending.esign.screens.loanapproved

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.toAmountString

class LoanDetailsObserver(
    private val fragment: Fragment,
    private val host: PelraVexLoanApprovedFragment,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (val result = t as DataResult<*>) {
            is DataResult.Failure -> {
                if (!result.error.message.isNullOrEmpty()) {
                    fragment.showToast(result.error.message.toString())
                }
            }
            is DataResult.Success -> {
                val list = result.data as List<ApprovedLoan>
                // Only the first approved loan is shown; an empty list leaves the cards as they
                // are.
                val loan = list.firstOrNull() ?: return
                // The loan is stored before any view writes, so the calculation link uses these
                // values from now on.
                host.loan = loan
                // This branch must match the fragment's own credit-line check, so the card filled
                // here is the one that is visible.
                if (host.viewModel.isCreditLineWithAutoPay() || host.viewModel.isCreditLineWithoutAutoPay()) {
                    val card = host.requireView().findViewById<View>(R.id.llCreditDetailsCard)

                    card.findViewById<TextView>(R.id.txtCreditAmount).text = loan.amountString
                    // The host's pref is lateinit and is assigned in onActivityCreated before this
                    // observer is registered.
                    card.findViewById<TextView>(R.id.tvCreditLoanId).text =
                        "Loan ID: ${host.pref.getActiveLoanApplicationNumber()}"

                    Glide.with(host.requireContext()).load(loan.lenderLogoURL)
                        .into(card.findViewById<ImageView>(R.id.ivCreditLineLender))
                }else{
                    val card = host.requireView().findViewById<View>(R.id.llLoanDetailsCard)

                    card.findViewById<TextView>(R.id.tvLoanId).text =
                        "Loan ID: ${host.pref.getActiveLoanApplicationNumber()}"
                    card.findViewById<TextView>(R.id.txtPrincipalTop).text = loan.amountString
                    // For example, an annualInterest of 12.5 shows as "12.5% p.a".
                    card.findViewById<TextView>(R.id.tvInterestRate).text =
                        "${loan.annualInterest}% p.a"
                    // Shows the amount of the first EMI entry, formatted by toAmountString. The
                    // list is expected to hold at least one entry.
                    card.findViewById<TextView>(R.id.tvEmiCharge).text =
                        loan.emiDetailsEntity[0].amount.toAmountString().toString()
                    // For example, a tenure of 24 shows as "24 months".
                    card.findViewById<TextView>(R.id.tvTenureRate).text =
                        "${loan.tenure} months"

                    Glide.with(host.requireContext()).load(loan.lenderLogoURL)
                        .into(card.findViewById<ImageView>(R.id.ivLender))
                }
            }
            else -> Unit
        }
    }
}
