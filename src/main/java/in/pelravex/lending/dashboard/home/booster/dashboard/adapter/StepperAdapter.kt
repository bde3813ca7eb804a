package `in`.pelravex.lending.dashboard.home.booster.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.models.Stepper

/**
 * The journey's steps as a timeline: title, description, and a mark whose look tells a done step
 * (COMPLETED), a failed one (FAILED) and one still to do apart.
 */
class StepperAdapter(private val steps: List<Stepper>) : RecyclerView.Adapter<StepperAdapter.StepHolder>() {

    class StepHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StepHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.pelravex_item_dashboard_row, parent, false)
    )

    override fun onBindViewHolder(holder: StepHolder, position: Int) {
        val step = steps[position]
        holder.itemView.findViewById<TextView>(R.id.txtRowTitle).text = step.title
        holder.itemView.findViewById<TextView>(R.id.txtRowDesc).text = step.description
        holder.itemView.findViewById<ImageView>(R.id.ivRowIcon).setImageResource(
            when (step.state) {
                "COMPLETED" -> R.drawable.ic_status_completed
                "FAILED" -> R.drawable.ic_error
                else -> R.drawable.ic_status_pending
            }
        )
    }

    override fun getItemCount(): Int = steps.size
}
