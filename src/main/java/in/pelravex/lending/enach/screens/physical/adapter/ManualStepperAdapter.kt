package `in`.pelravex.lending.enach.screens.physical.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.models.ManualStepper

/**
 * The physical mandate's steps; a tap on a step that has an action hands its kind ("download",
 * "uploadSignedForm", "email") to onItemClickListener. With thankYouTile, a first row thanks the
 * customer for the form already handed in.
 */
class ManualStepperAdapter(private val thankYouTile: Boolean) :
    RecyclerView.Adapter<ManualStepperAdapter.StepViewHolder>() {

    var feedList: List<ManualStepper> = emptyList()
    var onItemClickListener: ((View, String) -> Unit)? = null

    private val offset: Int
        get() = if (thankYouTile) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder =
        StepViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.pelravex_item_manual_stepper, parent, false)
        )

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        if (position < offset) {
            holder.title.setText(R.string.pelravex_mandate_thank_you)
            holder.desc.setText(R.string.pelravex_mandate_thank_you_desc)
            holder.icon.setImageResource(R.drawable.ic_double_tick_green)
            holder.itemView.setOnClickListener(null)
            return
        }
        val step = feedList[position - offset]
        holder.title.text = step.title
        holder.desc.text = step.desc
        step.image?.let { holder.icon.setImageResource(it) }
        val action = ACTIONS[step.stepId]
        holder.itemView.setOnClickListener(
            if (action == null) null else View.OnClickListener { onItemClickListener?.invoke(it, action) }
        )
    }

    override fun getItemCount(): Int = feedList.size + offset

    class StepViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ivStepIcon)
        val title: TextView = view.findViewById(R.id.txtStepTitle)
        val desc: TextView = view.findViewById(R.id.txtStepDesc)
    }

    companion object {
        /** What a tap on each step does, by its id; step 2 (signing) has no action. */
        private val ACTIONS = mapOf(1 to "download", 3 to "uploadSignedForm", 4 to "email")
    }
}
