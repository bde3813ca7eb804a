/*
 * Wires a product card holder by registering a renderer as its bind callback. The source label and
 * click callback are handed on unchanged. The renderer reads the holder's current item each time
 * the holder is bound.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.ProductItemBinding

internal class ProductItemHolderBinder(
    private val source: String,
    private val onProductItemClicked: (productId: Int, source: String, imageOverlayIconUrl: String, imageURl: String, name: String) -> Unit
) : (AdapterDelegateViewBindingViewHolder<ProductListItem, ProductItemBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<ProductListItem, ProductItemBinding>
    ) {
        holder.bind(
            ProductItemRenderer(
                holder = holder,
                source = source,
                onProductItemClicked = onProductItemClicked,
            )
        )
    }
}
