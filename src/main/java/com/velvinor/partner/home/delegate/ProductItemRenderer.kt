/*
 * Binds a product card: it loads the image with Coil, fills the name and company text, and
 * attaches a click listener that carries the resolved source label. The product placeholder
 * drawable is shown while the image loads, when loading fails, and when the image path is null.
 */
package com.velvinor.partner.home.delegate

import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.home.databinding.ProductItemBinding
import java.util.Locale

internal class ProductItemRenderer(
    private val holder: AdapterDelegateViewBindingViewHolder<ProductListItem, ProductItemBinding>,
    private val source: String,
    private val onProductItemClicked: (productId: Int, source: String, imageOverlayIconUrl: String, imageUrl: String, name: String) -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        holder.binding.image.load(holder.item.imagePath) {
            crossfade(true)
            error(R.drawable.product_image_placeholder)
            placeholder(R.drawable.product_image_placeholder)
            fallback(R.drawable.product_image_placeholder)
        }
        holder.binding.name.text = holder.item.name
        holder.binding.company.text = holder.item.companyName
        // A non-blank category name replaces the default source
        val sourceItem = holder.item.categoryName?.takeIf { it.isNotBlank() }?.uppercase(Locale.getDefault()) ?: source

        holder.binding.rootView.setOnClickListener(
            ProductItemClickListener(
                function = onProductItemClicked,
                holder = holder,
                source = sourceItem,
            )
        )
    }
}
