/*
 * Shows the ledger as one row per period: the period's name, then a nested RecyclerView of that
 * period's movements. A new TransactionAdapter fills that nested list each time a row is bound.
 */
package `in`.pelravex.lending.od.screens.transaction.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.od.remote.LedgerList

/**
 * The whole ledger, one section a period: its name, then its movements.
 */
class LedgerAdapter : RecyclerView.Adapter<LedgerAdapter.LedgerViewHolder>() {

    /**
     * Setting this list does not notify the adapter, so the caller must signal the change
     * afterwards.
     */
    var ledgerItems: List<LedgerList> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LedgerViewHolder =
        LedgerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.pelravex_item_od_ledger, parent, false)
        )

    override fun onBindViewHolder(holder: LedgerViewHolder, position: Int) {
        val ledger = ledgerItems[position]
        holder.name.text = ledger.name
        // A fresh inner adapter on every bind means a recycled holder never keeps the previous
        // period's movements. The period's transactions go in as they are, and TransactionAdapter
        // casts each one when it is bound.
        holder.transactions.adapter = TransactionAdapter().apply { ledgerItems = ledger.transactions }
    }

    override fun getItemCount(): Int = ledgerItems.size

    class LedgerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.txtLedgerName)
        val transactions: RecyclerView = view.findViewById(R.id.rvLedgerTransactions)
    }
}
