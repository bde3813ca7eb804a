/*
 * Shows only the first instalment of each transaction and skips transactions that have none. Rows
 * use the dashboard list's layout, with the status text replaced by the pay label. A tap hands
 * that instalment to onEmiClick.
 */
package `in`.pelravex.lending.creditline.screens.repay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.getDateStringFromDate
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.creditline.remote.Emi
import `in`.pelravex.lending.creditline.remote.Transaction

/**
 * The transactions to repay, each by its next instalment (amount payable and due date); a tap
 * hands that instalment to onEmiClick.
 */
class TransactionAdapter : RecyclerView.Adapter<TransactionAdapter.EmiViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must refresh it.
     */
    var transactions: List<Transaction> = emptyList()
    var onEmiClick: ((Emi) -> Unit)? = null

    /**
     * Rebuilt from transactions on every read, so getItemCount and onBindViewHolder always agree.
     * Positions index this filtered list, not transactions. Example: three transactions where the
     * second has no instalments give two rows, and row 1 is the third transaction's first
     * instalment.
     */
    private val emis: List<Emi>
        get() = transactions.mapNotNull { it.emis.firstOrNull() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmiViewHolder =
        EmiViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pelravex_item_credit_transaction, parent, false)
        )

    override fun onBindViewHolder(holder: EmiViewHolder, position: Int) {
        val emi = emis[position]
        holder.amount.text = emi.totalPayable.toAmountString()
        // A due date that cannot be parsed is shown as the raw text.
        holder.date.text = emi.dueDate.getDateStringFromDate("dd MMM yyyy")
        holder.status.text = holder.itemView.context.getString(R.string.pelravex_pay)
        holder.itemView.setOnClickListener { onEmiClick?.invoke(emi) }
    }

    override fun getItemCount(): Int = emis.size

    class EmiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amount: TextView = view.findViewById(R.id.txtTransactionAmount)
        val date: TextView = view.findViewById(R.id.txtTransactionDate)
        val status: TextView = view.findViewById(R.id.txtTransactionStatus)
    }
}
