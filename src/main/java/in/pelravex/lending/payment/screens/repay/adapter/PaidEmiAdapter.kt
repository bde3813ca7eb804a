/*
 * Shows the paid instalments in the same row layout the current-instalment list uses, filling in
 * date, tenure text, paid amount and status text. Unlike that list, it leaves the status in the
 * layout's default colour, hides the Pay button and takes no click listener.
 */
package `in`.pelravex.lending.payment.screens.repay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.database.entities.RepayDetails

/**
 * The instalments paid, each with its due date and the amount received.
 */
class PaidEmiAdapter : RecyclerView.Adapter<PaidEmiAdapter.PaidViewHolder>() {

    /**
     * Replacing this list does not redraw anything; the caller must notify the adapter.
     */
    var items: List<RepayDetails> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaidViewHolder =
        PaidViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.pelravex_item_emi, parent, false)
        )

    override fun onBindViewHolder(holder: PaidViewHolder, position: Int) {
        val item = items[position]
        holder.date.text = item.formatDateString
        holder.instalment.text = item.getTenureText()
        // Shows paidAmountString, the amount received, where the current list shows amountString.
        holder.amount.text = item.paidAmountString
        holder.status.text = item.getPaymentText()
        // Hidden on every bind because the shared layout includes the button.
        holder.pay.visibility = View.GONE
    }

    override fun getItemCount(): Int = items.size

    class PaidViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.txtEmiDate)
        val instalment: TextView = view.findViewById(R.id.txtEmiInstalment)
        val amount: TextView = view.findViewById(R.id.txtEmiAmount)
        val status: TextView = view.findViewById(R.id.txtEmiStatus)
        val pay: View = view.findViewById(R.id.btnPayEmi)
    }
}
