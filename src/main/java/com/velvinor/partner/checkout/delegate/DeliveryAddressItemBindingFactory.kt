/*
 * Inflates the delivery-address row with the parent's layout params but without attaching it,
 * because the RecyclerView adds the row itself.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.checkout.databinding.OrderSummaryAddressItemBinding

object DeliveryAddressItemBindingFactory
  : Function2<LayoutInflater, ViewGroup, OrderSummaryAddressItemBinding> {
  override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): OrderSummaryAddressItemBinding {
  return OrderSummaryAddressItemBinding.inflate(layoutInflater, parent, false)
  }
}
