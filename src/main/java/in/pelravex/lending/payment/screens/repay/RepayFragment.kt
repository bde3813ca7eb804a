/*
 * Shows the repay screen, driven by a chain of observers. `init` observes the loan list. Only on a
 * successful load does `LoanListObserver` mark the first loan as active and register the EMI list
 * and EMI info observers, so those two start only after loans arrive. `EmptyStateObserver`
 * switches between the empty state and the EMI pager, and `EmiInfoObserver` fills the summary
 * card. Apart from this chain, `setListeners` watches the payment request flag and opens the
 * payment screen.
 */
package `in`.pelravex.lending.payment.screens.repay

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections

import com.ocd.salesbee.R

import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.core.database.entities.loan.Loan
import `in`.pelravex.lending.core.ui.PelraVexBaseFragment
import `in`.pelravex.lending.hybrid.utils.navigateTo
import `in`.pelravex.lending.hybrid.utils.setVisibilities
import `in`.pelravex.lending.core.utils.showDialogError
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.payment.models.EmiInfo
import `in`.pelravex.lending.payment.screens.repay.viewmodel.CurrentEmiViewModel

import kotlinx.android.synthetic.main.pelravex_fragment_repay.*

class RepayFragment : PelraVexBaseFragment<CurrentEmiViewModel>() {

    override val layoutId: Int
        get() = R.layout.pelravex_fragment_repay
    override val viewModelClass: Class<CurrentEmiViewModel>
        get() = CurrentEmiViewModel::class.java

    override fun init() {
        "EMI page start".trackEvent(requireContext())
        progressBar.visibility = View.VISIBLE
        // The progress bar shown just above is hidden only in `LoanListObserver`'s Success branch.
        viewModel.loans.observe(viewLifecycleOwner, LoanListObserver(this, this))
    }

    override fun setListeners() {
        // Opens the payment screen once a payment is requested and a payment id is available
        viewModel.paymentRequested.observe(viewLifecycleOwner, Observer<Boolean> { result ->
            if (result) {
                // With no payment id, nothing happens and the flag stays true; navigation waits
                // for a later true emission after `paymentId` is set.
                if (!viewModel.paymentId.isNullOrEmpty()) {
                    view?.navigateTo(
                        ActionOnlyNavDirections(R.id.action_repayFragment_to_pelraVexCashFreePaymentFragment)
                    )
                    // Clearing the flag matters because LiveData replays its last value to a new
                    // observer, so when this view is recreated the observer receives false and
                    // does not navigate again.
                    viewModel.setPaymentRequested(false)
                }
            }
        })
    }

    // `init` passes the same fragment as both arguments; `fragment` is used only to show error
    // dialogs, and `repayFragment` is used for views and the view model.
    internal class LoanListObserver(
        private val fragment: Fragment,
        private val repayFragment: RepayFragment
    ) : Observer<Any?> {
        override fun onChanged(
            response: Any?
        ) {
            when (response) {
                is DataResult.Success<*> -> {
                    val resource: List<Loan> = response.data as List<Loan>
                    // Only the element at index 0 becomes the active loan. An empty list leaves
                    // `loanState` unchanged, but the EMI observers and the pager are still set up
                    // below.
                    if (resource.isNotEmpty()) {
                        repayFragment.viewModel.loanState.setActiveLoanId(resource[0].loanApplicationID)
                        repayFragment.viewModel.loanState.setActiveLoanApplicationNumber(resource[0].loanApplicationNum)
                    }
                    repayFragment.progressBar.visibility = View.GONE
                    // These observers are added inside the Success branch, so each further Success
                    // emission registers another pair on `emiList` and `emiInfo`.
                    repayFragment.viewModel.emiList.observe(
                        repayFragment.viewLifecycleOwner,
                        EmptyStateObserver(
                            repayFragment,
                            repayFragment
                        )
                    )

                    repayFragment.viewModel.emiInfo.observe(
                        repayFragment.viewLifecycleOwner,
                        EmiInfoObserver(
                            repayFragment,
                            repayFragment
                        )
                    )

                    val pagerAdapter =
                        EmiPagerAdapter(repayFragment.childFragmentManager)
                    // A new adapter built on `childFragmentManager` is attached on each Success.
                    repayFragment.emiPager.adapter = pagerAdapter
                }
                is DataResult.Failure<*> -> {
                    // A Failure whose message is null or empty shows no dialog and changes no
                    // views.
                    if (!response.error.message.isNullOrEmpty()) {
                        response.showDialogError(fragment)
                    }
                }
            }
        }
    }

    internal class EmptyStateObserver(
        private val fragment: Fragment,
        private val repayFragment: RepayFragment
    ) :
        Observer<Any?> {
        override fun onChanged(response: Any?) {
            when (response) {
                is DataResult.Success<*> -> {
                    // Success shows the pager and hides the empty state; a Failure below does the
                    // reverse, even when no dialog is shown.
                    setVisibilities(View.GONE, repayFragment.emptyState)
                    setVisibilities(View.VISIBLE, repayFragment.emiPager)
                }
                is DataResult.Failure<*> -> {
                    if (!response.error.message.isNullOrEmpty()) {
                        response.showDialogError(fragment)
                    }

                    setVisibilities(View.VISIBLE, repayFragment.emptyState)
                    setVisibilities(View.GONE, repayFragment.emiPager)
                }
            }
        }
    }

    internal class EmiInfoObserver(
        private val fragment: Fragment,
        private val repayFragment: RepayFragment
    ) :
        Observer<Any?> {
        override fun onChanged(response: Any?) {
            when (response) {
                is DataResult.Success<*> -> {
                    val resource: EmiInfo = response.data as EmiInfo
                    repayFragment.lvEmiInfo.findViewById<TextView>(R.id.txtEmiPaid).text = resource.paidEmi
                    repayFragment.lvEmiInfo.findViewById<TextView>(R.id.txtLenderName).text = resource.lenderName
                    repayFragment.lvEmiInfo.findViewById<TextView>(R.id.txtLoanAmount).text =
                        resource.loanAmount.toAmountString()
                    // The ID shown comes from the view model's `loanId`, not from `EmiInfo`,
                    // giving text such as "Loan ID: " followed by that value.
                    repayFragment.lvEmiInfo.findViewById<TextView>(R.id.txtLoanId).text =
                        StringBuilder("Loan ID: ")
                            .append(repayFragment.viewModel.loanId).toString()

                    val nextEmi = resource.nextEmi
                    // A null or empty `nextEmi` hides both the label and the value, so no blank
                    // next-EMI row appears.
                    if (nextEmi.isNullOrEmpty()) {
                        setVisibilities(
                            View.GONE,
                            repayFragment.lvEmiInfo.findViewById<TextView>(R.id.txtNextEmi),
                            repayFragment.lvEmiInfo.findViewById<TextView>(R.id.lblNextEmi)
                        )
                    } else {
                        setVisibilities(
                            View.VISIBLE,
                            repayFragment.lvEmiInfo.findViewById<TextView>(R.id.txtNextEmi),
                            repayFragment.lvEmiInfo.findViewById<TextView>(R.id.lblNextEmi)
                        )

                        // The text is set only when shown; hidden views keep whatever text they
                        // had before.
                        repayFragment.lvEmiInfo.findViewById<TextView>(R.id.txtNextEmi).text = resource.nextEmi
                    }
                }
                is DataResult.Failure<*> -> {
                    // Unlike `EmptyStateObserver`, a Failure here toggles no views, so the summary
                    // keeps its earlier values.
                    if (!response.error.message.isNullOrEmpty()) {
                        response.showDialogError(fragment)
                    }
                }
            }
        }
    }
}
