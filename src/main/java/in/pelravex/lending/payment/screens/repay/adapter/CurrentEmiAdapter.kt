/*
 * Shows the loan's unpaid instalments in a RecyclerView using the pelravex_item_emi row. Each row
 * shows the instalment's date, tenure text, amount and payment status, with the status coloured
 * per item. The Pay button appears only when the row's allowPayment is set. The caller sets items
 * and itemClickListener, and the adapter does not refresh itself when given a new list.
 */
package `in`.pelravex.lending.payment.screens.repay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.database.entities.RepayDetails

/**
 * The instalments not yet paid; Pay (shown while the instalment allows payment) hands the row and
 * its position to itemClickListener.
 */
class CurrentEmiAdapter : RecyclerView.Adapter<CurrentEmiAdapter.EmiViewHolder>() {

    /**
     * Replacing this list does not redraw anything; a notify call on the adapter must follow.
     */
    var items: List<RepayDetails> = emptyList()
    var itemClickListener: ((View, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmiViewHolder =
        EmiViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.pelravex_item_emi, parent, false)
        )

    override fun onBindViewHolder(holder: EmiViewHolder, position: Int) {
        val item = items[position]
        holder.date.text = item.formatDateString
        holder.instalment.text = item.getTenureText()
        holder.amount.text = item.amountString
        holder.status.text = item.getPaymentText()
        // getStatusTextColor supplies a colour resource id, which is resolved against the row's
        // context.
        holder.status.setTextColor(ContextCompat.getColor(holder.itemView.context, item.getStatusTextColor()))
        // Both visibilities are set because rows are recycled; setting only one would carry a Pay
        // button over from another instalment.
        holder.pay.visibility = if (item.allowPayment) View.VISIBLE else View.GONE
        // Reads holder.adapterPosition at tap time rather than the bound position, so the index
        // matches items after moves; it is RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        holder.pay.setOnClickListener { itemClickListener?.invoke(it, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    class EmiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.txtEmiDate)
        val instalment: TextView = view.findViewById(R.id.txtEmiInstalment)
        val amount: TextView = view.findViewById(R.id.txtEmiAmount)
        val status: TextView = view.findViewById(R.id.txtEmiStatus)
        val pay: MaterialButton = view.findViewById(R.id.btnPayEmi)
    }
}
