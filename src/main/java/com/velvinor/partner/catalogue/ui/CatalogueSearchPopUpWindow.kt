/*
 * Shows search suggestions in a ListPopupWindow backed by an inner adapter that reads its rows
 * from the public, mutable itemList. Each row is drawn either as plain text or as a product with a
 * Coil-loaded image, chosen by whether the suggestion has a product id. A click passes the
 * suggestion's fields to onItemClicked and then closes the popup on the next animation frame.
 */
package com.velvinor.partner.catalogue.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import coil.load

import com.velvinor.lib_ui.utils.getDp
import com.ocd.salesbee.R
import com.velvinor.partner.catalogue.databinding.SearchItemBinding
import com.velvinor.partner.catalogue.model.SearchSuggestionModel

class CatalogueSearchPopUpWindow(context: Context) {

    val adapter: ListPopupWindowAdapter = ListPopupWindowAdapter()
    val listPopup: ListPopupWindow = ListPopupWindow(context)

    /**
     * The arguments are text, product id, image and company. The default does nothing, so until it
     * is replaced a click only dismisses the popup.
     */
    var onItemClicked: (String, Int, String, String) -> Unit = { _: String, _: Int, _: String, _: String ->  }
    var anchorView: TextView? = null
    var isEnabled: Boolean = false

    init {
        listPopup.setAdapter(adapter)
        // Moves the list down by 2.getDp() from the anchor.
        listPopup.verticalOffset = 2.getDp()
        val background = ContextCompat.getDrawable(context, R.drawable.search_background)
        listPopup.setBackgroundDrawable(background)
    }

    inner class ListPopupWindowAdapter : BaseAdapter() {
        /**
         * Created from the first parent's context and reused for every later row.
         */
        private lateinit var layoutInflater: LayoutInflater
        val itemList: MutableList<SearchSuggestionModel> = mutableListOf()

        override fun getCount() = itemList.size

        override fun getItem(position: Int) = itemList[position]

        override fun getItemId(position: Int) = 0L

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row inflates its binding and stores the holder in the root's tag. A recycled
            // row reads the holder back from that tag, so every convertView must have been made by
            // this method.
            val holder = when(convertView) {
                null -> {
                    val context = parent.context
                    if (::layoutInflater.isInitialized.not()) {
                        layoutInflater = LayoutInflater.from(context)
                    }

                    val binding = SearchItemBinding.inflate(layoutInflater, parent, false)
                    ViewHolder(binding).also {
                        binding.root.setTag(it)
                    }
                }
                else -> {
                    convertView.tag as ViewHolder
                }
            }

            with(holder.binding) {
                val itemData = itemList[position]
                // Both branches set both visibility flags because a recycled row may still be
                // showing the other layout.
                if (itemData.productId == null) {
                    productLayout.isVisible = false
                    text.isVisible = true
                    text.text = itemData.text
                } else {
                    text.isVisible = false
                    productLayout.isVisible = true
                    productName.text = itemData.text

                    val imageUrl = itemData.image
                    // The image URL may be null. The placeholder is shown while the image loads
                    // and again if loading fails.
                    productImage.load(imageUrl) {
                        crossfade(true)
                        placeholder(R.drawable.product_image_placeholder)
                        error(R.drawable.product_image_placeholder)
                    }

                }

                // The listener is set again on each bind, so it captures this position's itemData
                // rather than the data a recycled row showed before. Nulls become -1 or "".
                root.setOnClickListener { view ->
                    onItemClicked(
                        itemData.text,
                        itemData.productId ?: -1,
                        itemData.image ?: "",
                        itemData.company ?: ""
                    )
                    // Dismissal is posted to the next animation frame, so it happens after the
                    // callback has run.
                    view.postOnAnimation {
                        listPopup.dismiss()
                    }
                }
            }

            return holder.binding.root

        }

        inner class ViewHolder(val binding: SearchItemBinding)
    }
}
