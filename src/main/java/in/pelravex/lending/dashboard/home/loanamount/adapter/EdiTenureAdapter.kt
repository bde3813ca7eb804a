/*
 * Lists the daily-instalment tenures as rows with months and instalment count, marking one as
 * selected. A tap moves the selection, rebinds the old and new rows so their selected look
 * updates, and passes the chosen tenure to onTenureSelected.
 */
package `in`.pelravex.lending.dashboard.home.loanamount.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.dashboard.network.EdiTenure

/**
 * The daily-instalment tenures to choose from: a tap selects one (shown checked) and hands it to
 * onTenureSelected. The first is selected at the start.
 */
internal class EdiTenureAdapter : RecyclerView.Adapter<EdiTenureAdapter.TenureHolder>() {

    var tenures: List<EdiTenure> = emptyList()

    var onTenureSelected: (EdiTenure) -> Unit = {}

    /**
     * Index into tenures, starting at 0 so the first row shows selected before any tap; assigning
     * tenures does not reset it.
     */
    private var selected = 0

    class TenureHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TenureHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.pelravex_item_dashboard_row, parent, false)
    )

    override fun onBindViewHolder(holder: TenureHolder, position: Int) {
        val tenure = tenures[position]
        holder.itemView.findViewById<View>(R.id.ivRowIcon).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.txtRowTitle).text = "${tenure.tenure} months"
        holder.itemView.findViewById<TextView>(R.id.txtRowDesc).text = "${tenure.ediDays} daily instalments"
        holder.itemView.isSelected = position == selected
        holder.itemView.setOnClickListener {
            val previous = selected
            // Example: with row 0 selected, tapping row 2 sets selected to 2 and rebinds rows 0
            // and 2, so only row 2 keeps isSelected.
            selected = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selected)
            onTenureSelected(tenures[selected])
        }
    }

    override fun getItemCount(): Int = tenures.size
}
