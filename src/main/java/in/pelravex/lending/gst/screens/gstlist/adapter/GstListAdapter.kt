/*
 * Binds each GstDoc in items to a row inflated from pelravex_item_gst, showing the GSTIN and a
 * readable status. The owner supplies items and onItemClick; the adapter holds no other state.
 */
package `in`.pelravex.lending.gst.screens.gstlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.gst.models.GstDoc

/**
 * The GSTINs added, each with its status; a tap hands the row's item to onItemClick.
 */
class GstListAdapter : RecyclerView.Adapter<GstListAdapter.GstViewHolder>() {

    /**
     * A plain field: assigning a new list does not redraw any rows until the owner notifies the
     * adapter.
     */
    var items: List<GstDoc> = emptyList()
    var onItemClick: ((GstDoc) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GstViewHolder =
        GstViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.pelravex_item_gst, parent, false)
        )

    override fun onBindViewHolder(holder: GstViewHolder, position: Int) {
        val item = items[position]
        holder.gstin.text = item.gstin
        // Underscores become spaces, so "in_progress" reads "in progress".
        holder.status.text = item.status.replace('_', ' ')
        // The listener captures the item bound at this position, and a tap does nothing while
        // onItemClick is null.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount(): Int = items.size

    class GstViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val gstin: TextView = view.findViewById(R.id.txtGstin)
        val status: TextView = view.findViewById(R.id.txtGstStatus)
    }
}
