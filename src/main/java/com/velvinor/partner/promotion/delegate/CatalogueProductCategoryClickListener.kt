/*
 * Forwards a view click to a callback with the holder's currently bound item.
 */
package com.velvinor.partner.promotion.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class CatalogueProductCategoryClickListener(
    private val onProductCategoryClickListener: (Any?) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Reading holder.item here, not at construction, reports the holder's latest binding.
        onProductCategoryClickListener.invoke(holder.item)
    }
}
