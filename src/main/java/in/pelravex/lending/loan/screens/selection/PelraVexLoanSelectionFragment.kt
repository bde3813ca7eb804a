/*
 * Lists the offers passed in the navigation arguments, one row per offer in array order, showing
 * the amount, lender and tenure. The adapter reads navArgs directly for both the count and each
 * row, so the list stays as it was passed. A tap navigates to LoanDetailsDestination with that
 * offer under "approvedLoan", the key LoanDetailsFragmentArgs reads. The offer screen then shows
 * that offer instead of fetching.
 */
package `in`.pelravex.lending.loan.screens.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R

/**
 * The choice among several approved offers (the loan offer screen's LoanSelectionDestination): a
 * tap on one opens the offer screen with it.
 */
class PelraVexLoanSelectionFragment : Fragment() {

    /**
     * The arguments are parsed lazily, on first access, which is the adapter's first getItemCount.
     */
    private val navArgs: LoanSelectionFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pelravex_fragment_loan_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rvLoanOffers).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = OfferAdapter()
        }
    }

    /**
     * The adapter is an inner class so that it can reach the fragment's navArgs and
     * findNavController.
     */
    private inner class OfferAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * ViewHolder is abstract, so an empty anonymous subclass is made here, and each bind looks
         * its views up again.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.pelravex_item_loan_offer, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val loan = navArgs.approvedLoans[position]
            holder.itemView.findViewById<TextView>(R.id.txtOfferAmount).text = loan.amountString
            holder.itemView.findViewById<TextView>(R.id.txtOfferLender).text = loan.lenderName
            // Tenure is shown as a count of months; for example, a tenure of 12 shows "12 months".
            holder.itemView.findViewById<TextView>(R.id.txtOfferTenure).text = "${loan.tenure} months"
            holder.itemView.setOnClickListener {
                findNavController().navigate(R.id.LoanDetailsDestination, bundleOf("approvedLoan" to loan))
            }
        }

        override fun getItemCount(): Int = navArgs.approvedLoans.size
    }
}
