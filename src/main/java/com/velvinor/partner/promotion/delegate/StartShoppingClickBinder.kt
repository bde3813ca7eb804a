/*
 * Bind block for the start-shopping row: on each bind, whatever the payloads, it sets a click
 * listener on the binding root that forwards to onStartShoppingClicked. An Android view holds one
 * click listener, so each bind replaces the one set before.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.promotion.databinding.PromotionDetailsStartShoppingItemBinding
import com.velvinor.partner.promotion.model.PromotionStartShoppingButtonItem

class StartShoppingClickBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<PromotionStartShoppingButtonItem, PromotionDetailsStartShoppingItemBinding>,
    private val onStartShoppingClicked: () -> Unit
) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        holder.binding.rootView.setOnClickListener(PromotionStartShoppingClickListener(onStartShoppingClicked))
    }
}
