/*
 * Forwards a row tap to onProductClicked with the holder's current item, read at click time and
 * passed uncast and possibly null.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ProductListItemClickListener(
    private val onProductClicked: (Any?) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>
) : View.OnClickListener {

    override fun onClick(view: View) {
        onProductClicked(holder.item)
    }
}
