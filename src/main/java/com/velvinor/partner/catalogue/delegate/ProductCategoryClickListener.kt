/*
 * Generic click listener that hands whatever item is bound to the holder to a callback.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ProductCategoryClickListener<T : Any>(
    private val clickListener: (T) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<T, *>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Reading holder.item here rather than storing it keeps the callback correct after the
        // holder is rebound.
        clickListener(holder.item)
    }
}
