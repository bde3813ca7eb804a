/*
 * Reports the product bound to a view holder to a callback on each click.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.catalogue.model.CatalogueProductItemModel

internal class ProductItemClickListener(
    private val clickListener: (CatalogueProductItemModel) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<CatalogueProductItemModel, *>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The product is looked up at click time, so the listener stays valid when the holder is
        // reused for another row.
        clickListener(holder.item)
    }
}
