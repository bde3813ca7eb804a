/*
 * Shows the paid EMIs from the repay details, or an empty state when there are none. On activity
 * creation it logs a screen event and, when isRepayDataAvailable is true, subscribes
 * PaidEmiObserver to repayDetails. It then attaches PaidEmiAdapter to the list. The observer
 * toggles between the clPaidEmi container and the empty group according to paidEmiList, feeding
 * the adapter only when that list has items, and shows a failure's message as a toast.
 */
package `in`.pelravex.lending.payment.screens.repay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.showToast
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.payment.models.EmiList
import `in`.pelravex.lending.payment.screens.repay.adapter.PaidEmiAdapter
import `in`.pelravex.lending.payment.screens.repay.viewmodel.CurrentEmiViewModel

@Suppress("UNCHECKED_CAST")
class PaidEmiFragment : Fragment() {

    /**
     * Scoped to this fragment, so this is a separate CurrentEmiViewModel instance from the one
     * held by CurrentEmiFragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[CurrentEmiViewModel::class.java]
    }

    private val adapter = PaidEmiAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_paid_emi, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        "Paid EMI screen".trackEvent(requireContext())
        // Without repay data nothing is observed, and both the container and the empty group keep
        // their layout visibility.
        if (viewModel.isRepayDataAvailable()) {
            viewModel.repayDetails().observe(
                viewLifecycleOwner,
                PaidEmiObserver(fragment = this, screen = this)
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rvRepayList).adapter = adapter
    }

    /**
     * Toasts go through fragment, while view and adapter access goes through screen; both are this
     * same fragment.
     */
    class PaidEmiObserver(
        private val fragment: Fragment, private val screen: PaidEmiFragment
    ) :
        Observer<Any?> {
        override fun onChanged(response: Any?) {
            if (response is DataResult.Success<*>) {
                val data = response.data as EmiList
                // In the empty case the adapter is not cleared, so items from an earlier emission
                // stay in it, hidden with the container.
                if (data.paidEmiList().isEmpty()) {
                    screen.requireView().findViewById<ConstraintLayout>(R.id.clPaidEmi).visibility = View.GONE
                    screen.requireView().findViewById<Group>(R.id.emptyGroup).visibility = View.VISIBLE
                } else {
                    screen.requireView().findViewById<ConstraintLayout>(R.id.clPaidEmi).visibility = View.VISIBLE
                    screen.requireView().findViewById<Group>(R.id.emptyGroup).visibility = View.GONE
                    screen.adapter.items = data.paidEmiList()
                    screen.adapter.notifyDataSetChanged()
                }
            } else if (response is DataResult.Failure<*>) {
                // Null or empty error messages are skipped, leaving the current views unchanged.
                if (response.error.message.isNullOrEmpty().not()) {
                    fragment.showToast(
                        response.error.message ?: ""
                    )
                }
            }
        }
    }

}
