/*
 * Public generic click listener that hands the item currently bound to the holder to a callback on
 * each click.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ProductCategoryRootClickListener<T : Any>(
    private val clickListener: (T) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<T, *>
) : View.OnClickListener {

    override fun onClick(view: View) {
        clickListener(holder.item)
    }
}
