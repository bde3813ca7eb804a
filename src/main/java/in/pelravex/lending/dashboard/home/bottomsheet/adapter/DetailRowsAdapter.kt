/*
 * Lists a loan sheet's detail rows, each with its text as the title and an icon loaded by Glide
 * from the row's icon URL; the description line is hidden.
 */
package `in`.pelravex.lending.dashboard.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ocd.salesbee.R
import `in`.pelravex.lending.dashboard.network.LoanHookDetailsRow

/** The loan sheets' detail rows: the row's icon (from its URL) and its text. */
class DetailRowsAdapter : RecyclerView.Adapter<DetailRowsAdapter.RowHolder>() {

    /**
     * Set directly by the caller; assigning it makes no notify call, so the list on screen changes
     * only when the caller refreshes the adapter.
     */
    var rows: List<LoanHookDetailsRow> = emptyList()

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.pelravex_item_dashboard_row, parent, false)
    )

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = rows[position]
        holder.itemView.findViewById<TextView>(R.id.txtRowTitle).text = row.text
        holder.itemView.findViewById<TextView>(R.id.txtRowDesc).visibility = View.GONE
        // Glide ties the load to this view, so when the row is recycled the earlier pending load
        // is replaced by this one.
        Glide.with(holder.itemView).load(row.icon).into(holder.itemView.findViewById<ImageView>(R.id.ivRowIcon))
    }

    override fun getItemCount(): Int = rows.size
}
