/*
 * Binds ledger movements into rows of pelravex_item_od_transaction. Each row shows the
 * description, the date and the amount, with a sign taken from the movement's type.
 */
package `in`.pelravex.lending.od.screens.transaction.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.utils.toAmountString
import `in`.pelravex.lending.od.remote.Transactions

/**
 * The latest overdraft movements on the dashboard: description, date and the amount, signed by
 * its type.
 */
class TransactionAdapter : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    /**
     * Typed as List<Any> so LedgerAdapter can hand in a period's transactions directly. Every item
     * must be a Transactions, or the cast in onBindViewHolder throws ClassCastException.
     */
    var ledgerItems: List<Any> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder =
        TransactionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pelravex_item_od_transaction, parent, false)
        )

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // The cast happens per row at bind time, so one wrong item fails only when it scrolls into
        // view.
        holder.bind(ledgerItems[position] as Transactions)
    }

    override fun getItemCount(): Int = ledgerItems.size

    class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val description: TextView = view.findViewById(R.id.txtLedgerDescription)
        private val date: TextView = view.findViewById(R.id.txtLedgerDate)
        private val amount: TextView = view.findViewById(R.id.txtLedgerAmount)

        fun bind(item: Transactions) {
            description.text = item.description
            date.text = item.date
            // Only the type "credit", in any letter case, gets "+ ". For example, "Credit" and
            // "CREDIT" both show "+ ", while "debit", an empty type or any other value shows "- ".
            val sign = if (item.type.equals("credit", ignoreCase = true)) "+ " else "- "
            // The sign and its space come before the formatted amount, so the amount text itself
            // should carry no sign of its own.
            amount.text = sign + item.amount.toAmountString()
        }
    }
}
