/*
 * Bottom sheet that lists the transactions passed in nav args and turns a tap on one into
 * navigation to the payment screen. When the activity is created it logs an analytics event, fills
 * the adapter and installs the click handler, then attaches a layout manager and the adapter to
 * the RecyclerView. The click handler logs a second event and passes the entry's loanPaymentID as
 * the "url" argument.
 */
package `in`.pelravex.lending.creditline.screens.repay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.trackEvent
import `in`.pelravex.lending.creditline.screens.repay.adapter.TransactionAdapter

internal class PelraVexRepayInfoBottomSheetFragment : BottomSheetDialogFragment() {

    private val navArgs: RepayFragmentArgs by navArgs()

    /**
     * Created once with the fragment, so the same instance is reattached whenever the view is
     * rebuilt.
     */
    private val adapter = TransactionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because setStyle must come before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FBLendingBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.pelravex_fragment_repayment_info,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        "Creditline repayment list start".trackEvent(context = requireContext())
        // The whole list is replaced and fully refreshed, with no diffing against the previous
        // items.
        adapter.apply {
            transactions = navArgs.data.transactions
            notifyDataSetChanged()
        }
        // This navigation action must be defined from this destination in the nav graph, or
        // navigate throws at tap time.
        adapter.onEmiClick = { data ->
            "Creditline repayment start".trackEvent(context = requireContext())
            findNavController().navigate(
                R.id.action_pelraVexRepayInfoBottomSheetFragment_to_pelraVexCashfreePaymentFragment,
                bundleOf("url" to data.loanPaymentID)
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rvPayTransactions).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        requireView().findViewById<RecyclerView>(R.id.rvPayTransactions).adapter = adapter
    }
}
