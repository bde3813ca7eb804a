/*
 * Forwards a row click to a callback, passing the product model bound to the given view holder.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_flash_sale.model.FlashSaleProductItemModel

class ProductItemClickListener(
    private val clickListener: (FlashSaleProductItemModel) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<FlashSaleProductItemModel, *>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The item is read when the click happens, so a recycled holder passes its latest item.
        clickListener(holder.item)
    }
}
