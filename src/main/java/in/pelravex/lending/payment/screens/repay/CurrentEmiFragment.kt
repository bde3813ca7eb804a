/*
 * Shows the current EMI list, or a single upcoming-EMI card, from the view model's repay details,
 * and starts a payment when a listed EMI is tapped. After the layout is inflated,
 * onActivityCreated subscribes CurrentEmiObserver to repayDetails, but only when
 * isRepayDataAvailable is true. It then sets the adapter's click handler and attaches the adapter
 * to the list. The observer reaches back into this fragment's view and adapter to switch between
 * three areas: the list, the empty group and the due-EMI card. A tap stores the chosen
 * loanPaymentID and a clicked flag on the view model before navigating.
 */
package `in`.pelravex.lending.payment.screens.repay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.payment.models.EmiList
import `in`.pelravex.lending.payment.screens.repay.adapter.CurrentEmiAdapter
import `in`.pelravex.lending.payment.screens.repay.viewmodel.CurrentEmiViewModel

@Suppress("UNCHECKED_CAST")
class CurrentEmiFragment : Fragment() {

    /**
     * ViewModelProvider(this) uses this fragment's own store, so values set here are not seen by a
     * sibling fragment that asks for the same class with itself as owner; the lazy delegate
     * creates it on first use in onActivityCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[CurrentEmiViewModel::class.java]
    }

    /**
     * Created along with the fragment; its items are replaced only by the observer.
     */
    private val adapter = CurrentEmiAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_current_emi, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When this is false no observer is attached, so the list, empty group and card keep
        // whatever visibility the layout gives them.
        if (viewModel.isRepayDataAvailable()) {
            viewModel.repayDetails().observe(
                viewLifecycleOwner,
                CurrentEmiObserver(fragment = this, screen = this)
            )
        }
        // The position indexes the items the observer last set. The view model state is written
        // even if there is no parent fragment, in which case the safe calls skip navigation.
        adapter.itemClickListener = { _, position ->
            "EMI pay clicked".trackEvent(requireContext())
            viewModel.setLoanPaymentId(adapter.items[position].loanPaymentID)
            viewModel.setPaymentClicked(true)
            parentFragment?.findNavController()?.navigate(
                R.id.action_repayFragment_to_pelraVexCashFreePaymentFragment, Bundle(),
                null, null
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rvPaymentList).adapter = adapter
    }

    /**
     * Receives the same fragment twice: as a plain Fragment for the toast and as a
     * CurrentEmiFragment for its view and adapter.
     */
    class CurrentEmiObserver(
        private val fragment: Fragment, private val screen: CurrentEmiFragment
    ) :
        Observer<Any?> {
        override fun onChanged(response: Any?) {
            if (response is DataResult.Success<*>) {
                // The cast assumes every success payload on this stream is an EmiList.
                val data = response.data as EmiList
                // Keeps only repayList entries whose status is not 2.
                val paidEmis = data.repayList().filter { it.status != 2 }
                // With nothing left, upcomingEmi decides: a non-null value fills and shows the due
                // card, and null shows the empty group.
                if (paidEmis.isEmpty()) {
                    data.upcomingEmi()?.let {
                        screen.requireView().findViewById<RecyclerView>(R.id.rvPaymentList).visibility = View.GONE
                        screen.requireView().findViewById<Group>(R.id.emptyGroup).visibility = View.GONE
                        screen.requireView().findViewById<View>(R.id.dueEmi).apply {
                            findViewById<TextView>(R.id.lblDate).text = it.getDateString()
                            findViewById<TextView>(R.id.lblMonth).text = it.getMonthString()
                            findViewById<TextView>(R.id.lblEmiAmount).text = it.getAmountString()
                            findViewById<TextView>(R.id.lblInstalment).text = it.getTenureText()
                        }
                        screen.requireView().findViewById<View>(R.id.dueEmi).visibility = View.VISIBLE
                    } ?: run {
                        screen.requireView().findViewById<View>(R.id.dueEmi).visibility = View.GONE
                        screen.requireView().findViewById<Group>(R.id.emptyGroup).visibility = View.VISIBLE
                        screen.requireView().findViewById<RecyclerView>(R.id.rvPaymentList).visibility = View.VISIBLE
                        screen.adapter.items = paidEmis
                        screen.adapter.notifyDataSetChanged()
                    }
                } else {
                    // At least one entry remains, so both the empty group and the due card are
                    // hidden behind the list.
                    screen.requireView().findViewById<Group>(R.id.emptyGroup).visibility = View.GONE
                    screen.requireView().findViewById<View>(R.id.dueEmi).visibility = View.GONE
                    screen.adapter.items = paidEmis
                    screen.adapter.notifyDataSetChanged()
                    screen.requireView().findViewById<RecyclerView>(R.id.rvPaymentList).visibility = View.VISIBLE
                }
            } else if (response is DataResult.Failure<*>) {
                // A toast is shown only for a non-null, non-empty message; otherwise a failure
                // changes nothing on screen.
                if (response.error.message.isNullOrEmpty().not()) {
                    fragment.showToast(
                        response.error.message ?: ""
                    )
                }
            }
        }
    }

}
