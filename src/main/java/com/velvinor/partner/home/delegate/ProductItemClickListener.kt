/*
 * Turns a click on a product row into a callback call carrying the bound product's id, name,
 * company and image path, plus a source tag fixed at construction.
 */
package com.velvinor.partner.home.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ProductItemClickListener(
    private val function: (
        productId: Int, productName: String, companyName: String,
        imagePath: String, placeType: String
    ) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    private val source: String,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The holder must be bound to a ProductListItem, or the casts throw; a null image path is
        // sent as an empty string.
        function(
            (holder.item as ProductListItem).productId,
            (holder.item as ProductListItem).name,
            (holder.item as ProductListItem).companyName,
            (holder.item as ProductListItem).imagePath ?: "",
            source
        )
    }
}
