/*
 * Forwards each click to a callback with whatever item the view holder is bound to at that moment,
 * uncast.
 */
package com.velvinor.partner.home.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class BannerItemsClickListener(
    private val onPromotionItemClicked: ((banner: Any?) -> Unit),
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // holder.item is read on every click, so a recycled holder reports its current item.
        onPromotionItemClicked(holder.item)
    }
}
