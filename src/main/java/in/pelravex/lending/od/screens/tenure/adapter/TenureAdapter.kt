/*
 * Shows the draw's tenure rows in a RecyclerView. Each row inflates pelravex_item_od_tenure, whose
 * text view gets the row's text and whose image view is filled by Glide from the row's icon path.
 */
package `in`.pelravex.lending.od.screens.tenure.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ocd.salesbee.R
import `in`.pelravex.lending.od.remote.TenureRow

/**
 * The terms of the draw, one row each: its icon (loaded from the row's path) and its text.
 */
class TenureAdapter : RecyclerView.Adapter<TenureAdapter.TenureViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must also signal a data
     * change or the view keeps the old rows.
     */
    var rows: List<TenureRow> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TenureViewHolder =
        TenureViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.pelravex_item_od_tenure, parent, false)
        )

    override fun onBindViewHolder(holder: TenureViewHolder, position: Int) {
        val row = rows[position]
        holder.text.text = row.text
        // Glide ties the load to the image view, so a recycled holder's earlier icon request is
        // replaced by this row's.
        Glide.with(holder.icon).load(row.iconPath).into(holder.icon)
    }

    override fun getItemCount(): Int = rows.size

    class TenureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ivTenureIcon)
        val text: TextView = view.findViewById(R.id.txtTenureRow)
    }
}
