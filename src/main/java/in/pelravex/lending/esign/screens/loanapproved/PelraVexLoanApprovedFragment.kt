/*
 * Shows the loan-approved screen. When the activity is created, the fragment records an analytics
 * event, marks the loan as approved in prefs and loads the loan state. It then lays out either the
 * credit-line view or the bank-and-loan view. Separate observer and click-listener classes do the
 * rest, writing back into this fragment's view and its public viewModel, pref and loan. Order
 * matters: pref and the loan state are set up before any observer is attached.
 */
package `in`.pelravex.lending.esign.screens.loanapproved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.database.entities.ApprovedLoan
import `in`.pelravex.lending.core.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.utils.setVisibilities
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.esign.screens.loanapproved.viewmodel.LoanApprovedViewModel

class PelraVexLoanApprovedFragment : Fragment() {

    /**
     * Created lazily on first access and scoped to this fragment, so observers reach the same
     * instance through the host.
     */
    val viewModel by lazy { ViewModelProvider(this).get(LoanApprovedViewModel::class.java) }
    /**
     * Assigned in onActivityCreated. Reading it earlier throws, and LoanDetailsObserver reads it
     * for the loan ID.
     */
    lateinit var pref: LendingCorePref

    /**
     * Stays null until LoanDetailsObserver receives a non-empty list.
     */
    var loan: ApprovedLoan? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pelravex_fragment_loan_approved, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        pref = LendingCorePref(requireContext())

        trackEvent("Disbursal screen", requireContext(), null)
        pref.setLoanApproved(true)

        // Runs before the credit-line checks below, and LoanDetailsObserver repeats those checks
        // later.
        viewModel.loadLoanState()
        // Credit line journeys show the credit card instead of the bank and loan detail cards
        if (viewModel.isCreditLineWithAutoPay() || viewModel.isCreditLineWithoutAutoPay()) {
            requireView().findViewById<TextView>(R.id.lblDesc).text = resources.getString(R.string.pelravex_credit_line_approval_string)
            requireView().findViewById<TextView>(R.id.lblLoanDetails).text = "Your credit line offer"
            // The bank label and card and the loan details card are hidden. Only the credit card
            // stays visible.
            setVisibilities(View.GONE, requireView().findViewById(R.id.lblBankAccount), requireView().findViewById(R.id.llBankCard), requireView().findViewById(R.id.llLoanDetailsCard))
            setVisibilities(View.VISIBLE, requireView().findViewById(R.id.llCreditDetailsCard))
            if (viewModel.isCreditLineWithAutoPay()) {
                // Only credit-line journeys with auto pay watch the module info for an unfinished
                // auto-pay setup.
                viewModel.getCurrentModuleInfo().observe(viewLifecycleOwner, AutoPayErrorObserver(this, this))
            }
        }else{
            requireView().findViewById<TextView>(R.id.lblDesc).text = resources.getString(R.string.pelravex_loan_approval_string)
            // Only non-credit-line journeys fetch account details, and that result then chains
            // into the bank-name lookup.
            viewModel.getAccountDetails().observe(viewLifecycleOwner, AccountNumberObserver(this, this))
            setVisibilities(View.VISIBLE, requireView().findViewById(R.id.lblBankAccount), requireView().findViewById(R.id.llBankCard), requireView().findViewById(R.id.llLoanDetailsCard))
            setVisibilities(View.GONE, requireView().findViewById(R.id.llCreditDetailsCard))
        }
        // Approved loans are observed on both paths, and the observer picks the card with the same
        // check.
        viewModel.getApprovedLoans().observe(viewLifecycleOwner, LoanDetailsObserver(this, this))

        // Both click listeners keep a reference to this fragment and read its activity and loan
        // when tapped.
        requireView().findViewById<TextView>(R.id.btnClose).setOnClickListener(DoneClickListener(this))
        requireView().findViewById<TextView>(R.id.tvSeeCalculation).setOnClickListener(CalculationClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
