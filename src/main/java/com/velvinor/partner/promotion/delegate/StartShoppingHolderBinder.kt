/*
 * Takes an untyped view holder, casts it to the start-shopping holder and registers a
 * StartShoppingClickBinder through bind. This way the click callback is attached each time the row
 * is bound.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.promotion.databinding.PromotionDetailsStartShoppingItemBinding
import com.velvinor.partner.promotion.model.PromotionStartShoppingButtonItem

class StartShoppingHolderBinder(
    private val onStartShoppingClicked: () -> Unit
) : Function1<Any, Unit> {
    override fun invoke(viewHolder: Any) {
        val holder = viewHolder as AdapterDelegateViewBindingViewHolder<PromotionStartShoppingButtonItem, PromotionDetailsStartShoppingItemBinding>
        holder.bind(StartShoppingClickBinder(holder, onStartShoppingClicked))
    }

}
