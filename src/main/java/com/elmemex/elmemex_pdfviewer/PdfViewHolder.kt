/*
 * A RecyclerView row holder that also keeps the PdfCore given at construction.
 */
package com.elmemex.elmemex_pdfviewer

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PdfViewHolder(itemView: View,val core: PdfCore) : RecyclerView.ViewHolder(itemView){

}
