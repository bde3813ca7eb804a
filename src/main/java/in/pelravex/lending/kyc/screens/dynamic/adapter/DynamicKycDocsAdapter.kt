/*
 * Binds each checklist document to a row: a rejection line that appears only with a reason, an
 * icon loaded with Glide from iconSrc, and a trailing mark picked by status. A tap reports the
 * row's current position, the document, and a flag that is false only for UPLOADED.
 */
package `in`.pelravex.lending.kyc.screens.dynamic.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.database.entities.DynamicKycDocument

/**
 * The checklist's other documents (PAN, business proof, ...): title, hint, icon, status and the
 * rejection reason. A tap hands on the document and whether it may be opened (not yet uploaded).
 */
class DynamicKycDocsAdapter : RecyclerView.Adapter<DynamicKycDocsAdapter.DocumentHolder>() {

    var items: List<DynamicKycDocument> = emptyList()

    var onDocumentClick: ((Int, DynamicKycDocument, Boolean) -> Unit)? = null

    class DocumentHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentHolder =
        DocumentHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pelravex_item_kyc_document, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DocumentHolder, position: Int) {
        val document = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.lblDocument).text = document.documentTitle
        view.findViewById<TextView>(R.id.txtDescPan).text = document.hint
        view.findViewById<TextView>(R.id.txtError).apply {
            // Hidden for a null or empty reason, so a document rejected without one shows only the
            // warning mark.
            visibility = if (document.rejectedReason.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = document.rejectedReason
        }
        val ivIcon = view.findViewById<ImageView>(R.id.ivIconPan)
        // For a null iconSrc, the pending Glide load is cleared and the image emptied, so a
        // recycled row does not keep another document's icon.
        document.iconSrc?.also {
            Glide.with(view.context).load(Uri.parse(it)).into(ivIcon)
        } ?: run {
            Glide.with(view.context).clear(ivIcon)
            ivIcon.setImageDrawable(null)
        }
        view.findViewById<ImageView>(R.id.ivArrowDocument).setImageResource(
            when (document.status) {
                "UPLOADED" -> R.drawable.ic_check_circle
                "REJECTED" -> R.drawable.ic_warning
                else -> R.drawable.ic_arrow_right
            }
        )
        view.setOnClickListener {
            // adapterPosition is read at tap time; the flag is true for REJECTED and every status
            // except UPLOADED.
            onDocumentClick?.invoke(holder.adapterPosition, document, document.status != "UPLOADED")
        }
    }
}
