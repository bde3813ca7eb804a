/*
 * Binds one row per option and keeps a single picked position across rebinds. A tap moves the
 * pick, redraws the old and new rows, and reports both position and option. Radio buttons show
 * only when selectable, but the pick is tracked either way.
 */
package `in`.pelravex.lending.kyc.screens.document.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.database.entities.DynamicKycDocData

/**
 * The options of one document (e.g. the kinds of address proof), by name. When selectable, each
 * option shows a radio button that marks the one picked last.
 */
class DocumentListAdapter : RecyclerView.Adapter<DocumentListAdapter.OptionHolder>() {

    var docItems: List<DynamicKycDocData> = emptyList()

    var selectable: Boolean = false

    var onItemClick: ((Int, DynamicKycDocData) -> Unit)? = null

    /**
     * NO_POSITION (-1) means nothing is picked yet, so no row binds as checked.
     */
    private var pickedPosition = RecyclerView.NO_POSITION

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder =
        OptionHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pelravex_item_kyc_document_option, parent, false)
        )

    override fun getItemCount(): Int = docItems.size

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = docItems[position]
        holder.itemView.findViewById<TextView>(R.id.txtDocumentName).text = option.documentName
        holder.itemView.findViewById<RadioButton>(R.id.rbDocument).apply {
            visibility = if (selectable) View.VISIBLE else View.GONE
            isChecked = position == pickedPosition
        }
        holder.itemView.setOnClickListener {
            val previous = pickedPosition
            // Uses adapterPosition at tap time rather than the bound position, since rows may have
            // moved since binding.
            pickedPosition = holder.adapterPosition
            // Rebinding both rows unchecks the old pick and checks the new one. For example,
            // picking row 2 after row 0 redraws rows 0 and 2.
            notifyItemChanged(previous)
            notifyItemChanged(pickedPosition)
            onItemClick?.invoke(pickedPosition, option)
        }
    }
}
