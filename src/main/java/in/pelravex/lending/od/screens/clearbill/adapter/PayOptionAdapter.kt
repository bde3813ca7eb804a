/*
 * Shows the pay options as radio buttons and keeps a single choice by position. selected is -1
 * until the first tap. Each tap rebinds both the old and the new row so that only the new one
 * shows as checked, then passes the option to onItemClick.
 */
package `in`.pelravex.lending.od.screens.clearbill.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.od.remote.PayOptionResponse

/**
 * The ways to pay the bill, one choice at a time; choosing one hands it to onItemClick.
 */
class PayOptionAdapter : RecyclerView.Adapter<PayOptionAdapter.PayOptionViewHolder>() {

    /**
     * Assigning this list does not refresh the rows or reset selected, so the caller must notify
     * the adapter or assign the list before the first layout.
     */
    var payOptions: List<PayOptionResponse> = emptyList()
    var onItemClick: ((PayOptionResponse) -> Unit)? = null
    private var selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayOptionViewHolder =
        PayOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.pelravex_item_pay_option, parent, false)
        )

    override fun onBindViewHolder(holder: PayOptionViewHolder, position: Int) {
        val option = payOptions[position]
        holder.option.text = option.text
        holder.option.isChecked = position == selected
        holder.option.setOnClickListener {
            val previous = selected
            // The position is read at tap time instead of from the bind, because the row may have
            // moved since it was bound.
            selected = holder.adapterPosition
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(selected)
            onItemClick?.invoke(option)
        }
    }

    override fun getItemCount(): Int = payOptions.size

    class PayOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val option: RadioButton = view.findViewById(R.id.rbPayOption)
    }
}
