/*
 * Shows the steps of a net banking flow as a rolling list of status lines. A line in progress
 * shows a spinner, and a finished line shows a check icon. The caller passes the whole list
 * through updateEvent after each change and calls removeItem to drop the oldest line.
 */
package `in`.pelravex.bankconnect.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.bankconnect.response.DescriptionItem

class NetBankingFlowAdapter : RecyclerView.Adapter<NetBankingFlowViewHolder>() {
    private var descriptionList = ArrayList<DescriptionItem>()
    override fun onBindViewHolder(viewHolder: NetBankingFlowViewHolder, position: Int) {
        viewHolder.netBankingStatusTextView.text = descriptionList[position].text
        // In-progress lines clear the drawables; recycled views would otherwise keep a check icon
        // from an earlier bind.
        if (descriptionList[position].isInProgress) {
            viewHolder.netBankingStatusProgressBar.visibility = View.VISIBLE
            viewHolder.netBankingStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        } else {
            viewHolder.netBankingStatusProgressBar.visibility = View.GONE
            viewHolder.netBankingStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_pelravex_check_circle,
                0
            )
        }
    }

    /**
     * Once count exceeds 3, the first line is dropped; for example, a count of 4 removes index 0.
     * A null or smaller count leaves the list alone.
     */
    fun removeItem(count: Int?) {
        if (count == null) {
            return
        }
        if (count > 3) {
            // The list is the caller's own object from updateEvent, so the caller's list shrinks
            // too.
            descriptionList.removeAt(0)
            notifyItemRemoved(0)
        }
    }

    fun updateEvent(descriptionList: ArrayList<DescriptionItem>, changedPosition: Int?) {
        // The adapter keeps the caller's list object itself, then reports its last index as newly
        // inserted. If given, changedPosition marks an existing line for rebinding, such as a step
        // that has just finished.
        this.descriptionList = descriptionList
        notifyItemInserted(descriptionList.size - 1)
        if (changedPosition != null) {
            notifyItemChanged(changedPosition)
        }
    }

    override fun getItemCount(): Int {
        return descriptionList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetBankingFlowViewHolder =
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.net_banking_flow_text, parent, false).run {
                NetBankingFlowViewHolder(this)
            }
}
