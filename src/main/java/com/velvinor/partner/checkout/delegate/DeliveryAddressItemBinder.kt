/*
 * Sets up each delivery-address holder once, when it is created, and registers the action that
 * fills the row on each bind.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.databinding.OrderSummaryAddressItemBinding
import com.velvinor.partner.checkout.model.OrderSummaryDeliveryAddressItem

/**
 * The callback is passed through to every bind on this holder.
 */
class DeliveryAddressItemBinder(
  private val onChangeClicked: () -> Unit,
) : Function1<AdapterDelegateViewBindingViewHolder<OrderSummaryDeliveryAddressItem,
    OrderSummaryAddressItemBinding>, Unit> {
  /**
   * Runs once per created holder, not on every bind.
   */
  override fun invoke(holder: AdapterDelegateViewBindingViewHolder<OrderSummaryDeliveryAddressItem,
      OrderSummaryAddressItemBinding>,) {
    // One action per holder, reused for each item later bound to it.
    holder.bind(DeliveryAddressItemBindAction(holder, onChangeClicked))
  }
}
