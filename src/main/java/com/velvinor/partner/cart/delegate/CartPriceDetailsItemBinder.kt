/*
 * Fills the cart's price-summary row: invoke hands the view holder a CartPriceDetailsPayloadBinder
 * through the adapter-delegate bind hook, and updatePrices writes every amount into the binding.
 * The discount row and the success reward views appear only when their amount is positive.
 * Otherwise they are set to GONE, so a recycled row never keeps showing an earlier item's values.
 */
package com.velvinor.partner.cart.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.cart.databinding.CartPriceDetailsItemBinding
import com.velvinor.partner.cart.model.CartPriceDetailsItem
import com.velvinor.partner.currency.Currency

internal class CartPriceDetailsItemBinder(
    private val onSuccessInfoClick: (anchor: View) -> Unit
) : (AdapterDelegateViewBindingViewHolder<CartPriceDetailsItem, CartPriceDetailsItemBinding>) -> Unit {

    override fun invoke(
        adapterDelegateViewBindingViewHolder: AdapterDelegateViewBindingViewHolder<CartPriceDetailsItem, CartPriceDetailsItemBinding>
    ) {
        // Registers the binder with the holder, and the library calls it on each bind with that
        // bind's payload list. Nothing is written to the views at this point.
        adapterDelegateViewBindingViewHolder.bind(
            CartPriceDetailsPayloadBinder(
                viewHolder = adapterDelegateViewBindingViewHolder,
                onSuccessInfoClick = onSuccessInfoClick
            )
        )
    }

    companion object {
        fun updatePrices(
            holder: AdapterDelegateViewBindingViewHolder<CartPriceDetailsItem, CartPriceDetailsItemBinding>,
            item: CartPriceDetailsItem
        ) {
            val subtotalPrice = item.subtotalPrice
            // Computed here rather than read from item.totalPrice: subtotal 100, taxes 18 and
            // discount 10 give 108. The payPrice text below shows item.totalPrice instead, so the
            // two lines can differ.
            val totalPrice = item.taxesPrice + subtotalPrice - item.discount
            holder.binding.productsPrice.text = Currency.formatCurrency(subtotalPrice, true)

            val discount = item.discount
            // Example: a discount of 10 shows as a minus sign before the formatted 10. A discount
            // of 0 or below hides both the label and the value.
            if (discount > 0.0) {
                holder.binding.discountValue.text = formatDeduction(discount)
                holder.binding.discountLabel.visibility = View.VISIBLE
                holder.binding.discountValue.visibility = View.VISIBLE
            } else {
                holder.binding.discountLabel.visibility = View.GONE
                holder.binding.discountValue.visibility = View.GONE
            }

            holder.binding.taxesPrice.text = Currency.formatCurrency(item.taxesPrice, true)
            holder.binding.totalPrice.text = Currency.formatCurrency(totalPrice, true)
            holder.binding.payPrice.text = Currency.formatCurrency(item.totalPrice, true)

            val successReward = item.successReward
            // The success reward toggles three views together: the container, the amount and the
            // view field. Keep them in step when adding views to this section.
            if (successReward > 0.0) {
                holder.binding.successReward.text = formatDeduction(successReward)
                holder.binding.successContainer.visibility = View.VISIBLE
                holder.binding.successReward.visibility = View.VISIBLE
                holder.binding.view.visibility = View.VISIBLE
            } else {
                holder.binding.successContainer.visibility = View.GONE
                holder.binding.successReward.visibility = View.GONE
                holder.binding.view.visibility = View.GONE
            }
        }

        // Non-zero amounts get a leading minus sign
        private fun formatDeduction(amount: Double): String =
            if (amount != 0.0) {
                "-" + Currency.formatCurrency(amount, true)
            } else {
                Currency.formatCurrency(amount, true)
            }
    }
}
