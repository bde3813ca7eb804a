/*
 * Shows suggestion rows in a ListPopupWindow whose adapter reads from adapter.itemList. The init
 * block wires the adapter, a 2dp vertical offset and the background once, at construction. Each
 * row reports a click through onItemClicked and then dismisses the popup.
 */
package com.velvinor.partner.feature_flash_sale.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.dp
import com.velvinor.partner.feature_flash_sale.databinding.SearchItemsBinding
import com.velvinor.partner.feature_flash_sale.model.FlashSaleSearchSuggestionModel

class FlashSaleSearchPopUpWindow(context: Context) {

    /**
     * Public so outside code such as DropDownWidthUpdater can size it.
     */
    val listPopup = ListPopupWindow(context)

    var anchorView: TextView? = null

    val adapter = ListPopupWindowAdapter()

    /**
     * Defaults to a no-op, so clicks before a handler is assigned do nothing.
     */
    var onItemClicked: (String?, Int, String?, String?) -> Unit = { _, _, _, _ -> }

    init {
        listPopup.setAdapter(adapter)
        listPopup.setVerticalOffset(2.dp)
        listPopup.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.search_background
            )
        )
    }

    inner class ListPopupWindowAdapter : BaseAdapter() {
        val itemList = mutableListOf<FlashSaleSearchSuggestionModel>()
        /**
         * Created from the first parent's context on the first new row, then reused for later
         * rows.
         */
        var layoutInflater: LayoutInflater? = null

        override fun getCount(): Int = itemList.size

        override fun getItem(position: Int): Any = itemList[position]

        /**
         * Every row reports id 0, so ids can't tell rows apart.
         */
        override fun getItemId(position: Int): Long = 0

        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            val holder = if (view == null) {

                val inflater = layoutInflater ?: LayoutInflater.from(parent.context)
                    .also {
                        layoutInflater = it
                    }

                val viewHolder = ViewHolder(SearchItemsBinding.inflate(inflater, parent, false))
                // Storing the holder in the tag lets recycled views skip inflation, so any
                // recycled view must be one built here.
                viewHolder.binding.rootView.tag = viewHolder
                viewHolder
            } else {
                view.tag as ViewHolder
            }

            // Only an else branch exists, so every item renders the same: product layout hidden
            // and text cleared.
            when (itemList[position]) {

                else -> {
                        holder.binding.productLayout.visibility = View.GONE
                        holder.binding.text.visibility = View.VISIBLE
                        holder.binding.text.text = null

                    holder.binding.rootView.setOnClickListener {
                        onItemClicked(null, -1, "", "")
                        // Dismissal waits for the next animation frame, after the callback has
                        // already run.
                        it.postOnAnimation {
                            listPopup.dismiss()
                        }
                    }
                }
            }

            return holder.binding.rootView
        }

        inner class ViewHolder(val binding: SearchItemsBinding)
    }
}
