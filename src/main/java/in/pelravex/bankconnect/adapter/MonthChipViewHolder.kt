/*
 * Holds one month row's Chip, looked up once for MonthChipAdapter to bind.
 */
package `in`.pelravex.bankconnect.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.ocd.salesbee.R

class MonthChipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val monthChip: Chip = itemView.findViewById<Chip>(R.id.monthChip)
}
