/*
 * Binds the credit line's transactions to rows of pelravex_item_credit_transaction. The caller
 * sets docItems and onItemClick. Each bind formats the amount and date and hooks the row's click
 * to the callback.
 */
package `in`.pelravex.lending.creditline.screens.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.getDateStringFromDate
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.creditline.remote.Transaction

/**
 * The credit line's transactions (amount, date, status); a tap hands the row's transaction to
 * onItemClick.
 */
class TransactionAdapter : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must refresh it after
     * setting.
     */
    var docItems: List<Transaction> = emptyList()
    /**
     * Read at the moment of each tap, so a callback set after binding still fires; while it is
     * null, taps do nothing.
     */
    var onItemClick: ((Transaction) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder =
        TransactionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pelravex_item_credit_transaction, parent, false)
        )

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val item = docItems[position]
        // Example: an amount of 125000.0 shows as ₹1,25,000.
        holder.amount.text = item.amount.toAmountString()
        // Text that fits none of getDate's patterns is shown as it came.
        holder.date.text = item.createdAt.getDateStringFromDate("dd MMM yyyy")
        holder.status.text = item.txnStatus
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount(): Int = docItems.size

    /**
     * Looks up its three text views once per row, so later binds reuse them.
     */
    class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amount: TextView = view.findViewById(R.id.txtTransactionAmount)
        val date: TextView = view.findViewById(R.id.txtTransactionDate)
        val status: TextView = view.findViewById(R.id.txtTransactionStatus)
    }
}
