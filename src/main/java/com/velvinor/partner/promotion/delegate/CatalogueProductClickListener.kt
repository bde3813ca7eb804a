/*
 * Passes the holder's currently bound item, untyped, to a product click callback on each click.
 */
package com.velvinor.partner.promotion.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class CatalogueProductClickListener(
    private val onProductClickListener: (Any?) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The item is read per click, so rebinding is followed.
        onProductClickListener.invoke(holder.item)
    }
}
