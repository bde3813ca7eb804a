/*
 * Forms the bind step for the cart error row: for each view holder the adapter delegate sets up,
 * it registers a CartErrorItemViewBinder, built from that holder and the onErrorButtonClicked
 * callback, as the holder's bind block, which the adapter delegates library runs on every bind of
 * the row.
 */
package com.velvinor.partner.cart.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.cart.databinding.CartErrorItemBinding
import com.velvinor.partner.cart.model.CartErrorItem
import com.velvinor.partner.domain.FailureType

class CartErrorItemDelegateBinder(
    private val onErrorButtonClicked: (failureType: FailureType) -> Unit
) : (AdapterDelegateViewBindingViewHolder<CartErrorItem, CartErrorItemBinding> /* The AdapterDelegateViewBindingViewHolder to be used to glue different adapter delegate */) -> Unit {

    override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<CartErrorItem, CartErrorItemBinding>) {
        viewHolder.bind(
            CartErrorItemViewBinder(
                viewHolder = viewHolder,
                onErrorButtonClicked = onErrorButtonClicked
            )
        )
    }
}
