/*
 * Shows FAQ entries as rows whose answer line a tap shows or hides. The list arrives whole through
 * updateItems, and the open state lives in each FaqSchema's isExpand flag rather than in the
 * adapter.
 */
package `in`.pelravex.lending.dashboard.faq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.dashboard.network.FaqSchema

/** The FAQ: each question, whose answer a tap opens or closes. */
internal class FaqAdapter : RecyclerView.Adapter<FaqAdapter.FaqHolder>() {

    /**
     * Replaced whole by updateItems; empty at first, so nothing is shown before the first load.
     */
    private var items: List<FaqSchema> = emptyList()

    class FaqHolder(view: View) : RecyclerView.ViewHolder(view)

    fun updateItems(items: List<FaqSchema>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FaqHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.pelravex_item_dashboard_row, parent, false)
    )

    override fun onBindViewHolder(holder: FaqHolder, position: Int) {
        val faq = items[position]
        holder.itemView.findViewById<View>(R.id.ivRowIcon).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.txtRowTitle).text = faq.question
        holder.itemView.findViewById<TextView>(R.id.txtRowDesc).apply {
            text = faq.answer
            visibility = if (faq.isExpand) View.VISIBLE else View.GONE
        }
        // Flipping isExpand on the entry itself keeps the open state when the row's view is
        // recycled, and only this row is rebound, found through its current position.
        holder.itemView.setOnClickListener {
            faq.isExpand = !faq.isExpand
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size
}
