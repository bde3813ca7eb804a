/*
 * Shows each bureau score as a row titled with the bureau's name and score, with the risk profile
 * and date below; the icon is hidden.
 */
package `in`.pelravex.lending.dashboard.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.models.BureauScore

/** The customer's credit bureau scores: bureau and score, with the risk profile and date. */
class BureauScoreAdapter : RecyclerView.Adapter<BureauScoreAdapter.ScoreHolder>() {

    /**
     * Null counts as an empty list: getItemCount gives 0 and binding returns early. Setting it
     * makes no notify call, so the caller refreshes the adapter itself.
     */
    var nullableItems: List<BureauScore>? = null

    class ScoreHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ScoreHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.pelravex_item_dashboard_row, parent, false)
    )

    override fun onBindViewHolder(holder: ScoreHolder, position: Int) {
        val score = nullableItems?.get(position) ?: return
        holder.itemView.findViewById<View>(R.id.ivRowIcon).visibility = View.GONE
        /**
         * With a score of 750, the title reads the bureau name, a colon, then 750.
         */
        holder.itemView.findViewById<TextView>(R.id.txtRowTitle).text = "${score.name}: ${score.score}"
        holder.itemView.findViewById<TextView>(R.id.txtRowDesc).text = "${score.riskProfile} · ${score.date}"
    }

    override fun getItemCount(): Int = nullableItems?.size ?: 0
}
