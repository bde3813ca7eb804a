/*
 * Shows one non-interactive chip per month, in reverse list order, checked when that month's data
 * exists. The list and its size are fixed when the adapter is built.
 */
package `in`.pelravex.bankconnect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.model.MonthItem

class MonthChipAdapter(private val monthList: List<MonthItem>) : RecyclerView.Adapter<MonthChipViewHolder>() {

    /**
     * Captured once, so the list must not change size after construction.
     */
    private val length = monthList.size
    override fun onBindViewHolder(viewHolder: MonthChipViewHolder, position: Int) {
        // Positions map in reverse: with 3 months, position 0 shows index 2 and position 2 shows
        // index 0.
        viewHolder.monthChip.text = monthList[length - position - 1].name
        // A Chip ignores setChecked while it is not checkable, so it is made checkable only long
        // enough to set its state, then locked again so the user can't toggle it.
        if (!viewHolder.monthChip.isCheckable) {
            viewHolder.monthChip.isCheckable = true
        }
        viewHolder.monthChip.isChecked = monthList[length - position - 1].exists
        viewHolder.monthChip.isCheckable = false
    }

    override fun getItemCount(): Int {
        return length
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthChipViewHolder =
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.pelravex_month_chip_list_item, parent, false).run {
                MonthChipViewHolder(this)
            }
}
