/*
 * Holds one status line's text view and progress spinner, looked up once for NetBankingFlowAdapter
 * to bind.
 */
package `in`.pelravex.bankconnect.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.ocd.salesbee.R

class NetBankingFlowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val netBankingStatusTextView: MaterialTextView =
        itemView.findViewById<MaterialTextView>(R.id.netBankingStatusTextView)
    val netBankingStatusProgressBar: CircularProgressIndicator =
        itemView.findViewById<CircularProgressIndicator>(R.id.netBankingStatusProgressBar)
}
