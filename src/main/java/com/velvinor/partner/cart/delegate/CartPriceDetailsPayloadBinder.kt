/*
 * Runs the bind step for the price-details row and chooses its work from the payload list. An
 * empty list means a full bind: it calls CartPriceDetailsItemBinder.updatePrices with the current
 * item and sets infoView's listener to pass the clicked view to onSuccessInfoClick. A partial bind
 * keeps that listener and repeats updatePrices only for PACKAGES_CHANGED.
 */
package com.velvinor.partner.cart.delegate

import android.view.View

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.cart.databinding.CartPriceDetailsItemBinding
import com.velvinor.partner.cart.model.CartPriceDetailsItem

internal class CartPriceDetailsPayloadBinder(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<CartPriceDetailsItem, CartPriceDetailsItemBinding> /* The view holder to use by any of the binder functions */,
    private val onSuccessInfoClick: (anchorView: View) -> Unit
) : (List<Any> /* List<Any> - The whole list of payloads for this view holder */) -> Unit {

    override fun invoke(payloads: List<Any>) {
        if (payloads.isEmpty()) {
            CartPriceDetailsItemBinder.updatePrices(viewHolder, viewHolder.item)
            viewHolder.binding.infoView.setOnClickListener { onSuccessInfoClick(it) }
        } else {
            // Only payloads[0] is inspected, and only when it is a Collection; other payload
            // shapes and later entries trigger no update.
            when (payloads[0]) {
                is Collection<*> -> {
                    if ((payloads[0] as Collection<*>).contains(CartPriceDetailsItem.Payload.PACKAGES_CHANGED)) {
                        CartPriceDetailsItemBinder.updatePrices(viewHolder, viewHolder.item)
                    }
                }
            }
        }
    }
}
