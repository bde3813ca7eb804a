/*
 * Binds the order price breakdown. Subtotal, taxes, total and payable amount are always set. The
 * discount and success-reward rows appear only when their amounts are above zero. Every amount
 * goes through Currency.formatCurrency with the same second argument. The click handler passed in
 * at construction is attached to the info view only while a reward is shown.
 */
package com.velvinor.partner.checkout.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.model.OrderSummaryPriceDetailsItem
import com.velvinor.partner.checkout_ui.databinding.PricingLayoutBinding
import com.velvinor.partner.currency.Currency

class PriceDetailsBinder(private val onSuccessRewardInfoClick: (View) -> Unit)
    : (AdapterDelegateViewBindingViewHolder<OrderSummaryPriceDetailsItem, PricingLayoutBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<OrderSummaryPriceDetailsItem, PricingLayoutBinding>
    ) {
        holder.bind {
            val currency = Currency
            holder.binding.productsPrice.text = currency.formatCurrency(holder.item.itemTotal, true)
            holder.binding.taxesPrice.text = currency.formatCurrency(holder.item.gst, true)
            // A zero or negative discount hides both label and value. Both branches set visibility
            // because a recycled holder otherwise keeps whatever the previous item showed.
            if (holder.item.quantityDiscount > 0) {
                holder.binding.discountValue.visibility = View.VISIBLE
                holder.binding.discountLabel.visibility = View.VISIBLE
                // Deductions are shown with a "- " prefix; e.g. a discount of 50 shows as "- "
                // followed by the formatted 50.
                holder.binding.discountValue.text =
                    "- ${currency.formatCurrency(holder.item.quantityDiscount, true)}"
            } else {
                holder.binding.discountLabel.visibility = View.GONE
                holder.binding.discountValue.visibility = View.GONE
            }
            val successRewards = holder.item.successRewards
            if (successRewards > 0.0) {
                holder.binding.successReward.visibility = View.VISIBLE
                holder.binding.successRewardLabel.visibility = View.VISIBLE
                holder.binding.successReward.text = "- ${currency.formatCurrency(successRewards, true)}"
                holder.binding.infoView.visibility = View.VISIBLE
                holder.binding.infoView.setOnClickListener(onSuccessRewardInfoClick)
            } else {
                holder.binding.successReward.visibility = View.GONE
                holder.binding.successRewardLabel.visibility = View.GONE
                // The listener set in the other branch stays on infoView, but the view is GONE, so
                // it cannot be tapped.
                holder.binding.infoView.visibility = View.GONE
            }
            holder.binding.totalPrice.text = currency.formatCurrency(holder.item.totalAmount, true)
            holder.binding.payPrice.text = currency.formatCurrency(holder.item.netAmount, true)
        }
    }
}
