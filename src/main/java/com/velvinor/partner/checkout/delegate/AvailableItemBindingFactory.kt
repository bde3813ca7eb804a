/*
 * Inflates the available-item row's binding; passing false leaves attaching the view to the parent
 * to the RecyclerView itself.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.checkout.databinding.OrderSummaryAvailableItemBinding

object AvailableItemBindingFactory
  : Function2<LayoutInflater, ViewGroup, OrderSummaryAvailableItemBinding> {
  override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): OrderSummaryAvailableItemBinding {
  return OrderSummaryAvailableItemBinding.inflate(layoutInflater, parent, false)
  }
}
