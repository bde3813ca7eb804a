/*
 * Fills a product row from the holder's current item on every bind: name and company text, an
 * optional price, an image loaded in the background, and a dispatch label picked by label kind. It
 * reads holder.item on each call, so a recycled row shows the item it was last bound to.
 */
package com.velvinor.partner.promotion.delegate

import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.catalogue_ui.databinding.CatalogueProductItemBinding
import com.velvinor.partner.domain.ProductDispatchLabel
import com.velvinor.partner.promotion.model.PromotionDetailsProductItemModel

class CatalogueProductItemBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<
            PromotionDetailsProductItemModel, CatalogueProductItemBinding
            >
) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>): Unit = with(holder.binding) {
        productName.text = holder.item.name
        productCompany.text = holder.item.company
        // An empty price string hides the price view; the else branch matters because a recycled
        // row may still have it visible from an earlier item.
        if (holder.item.pricePerUnit.isNotEmpty()) {
            price.text = holder.item.pricePerUnit
            price.isVisible = true
        } else {
            price.isVisible = false
        }
        val imageLoader = productImage.context.imageLoader
        // Coil shows one placeholder drawable while loading, on failure, and when the image data
        // is null.
        val request = ImageRequest.Builder(productImage.context)
            .data(holder.item.image)
            .target(productImage)
            .placeholder(R.drawable.product_image_placeholder)
            .error(R.drawable.product_image_placeholder)
            .fallback(R.drawable.product_image_placeholder)
            .crossfade(true)
            .build()
        imageLoader.enqueue(request)
        // Any other label kind leaves the label view as it was.
        when (holder.item.dispatchLabel) {
            ProductDispatchLabel.IMMEDIATELY -> {
                dispatchLabel.bindImmediatelyLabel()
            }
            ProductDispatchLabel.WITHIN_DAYS -> {
                dispatchLabel.bindDaysRangeLabel(
                    holder.item.dispatchDays.first.toInt(),
                    holder.item.dispatchDays.second!!
                )
            }
            else -> Unit
        }
    }
}
