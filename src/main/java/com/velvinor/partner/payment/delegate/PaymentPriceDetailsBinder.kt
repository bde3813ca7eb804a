/*
 * Fills a price-details row in the pricing layout with the product total, GST, an optional
 * quantity discount, an optional success reward, the total and the amount to pay. Every amount
 * goes through Currency.formatCurrency with true as its second argument. The holder supplies both
 * the bound item and the view binding. Each call sets the text or the visibility of every view it
 * touches, so a reused row keeps no values from its last item.
 */
package com.velvinor.partner.payment.delegate

import android.graphics.Typeface
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout_ui.databinding.PricingLayoutBinding
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.payment.model.PaymentPriceDetailsItem

internal class PaymentPriceDetailsBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<PaymentPriceDetailsItem, PricingLayoutBinding>
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so a partial rebind redraws the whole row just as a full bind does.
     */
    override fun invoke(payloads: List<Any>) {
        with(holder) {
            binding.productsPrice.text = Currency.formatCurrency(item.itemTotal, true)
            binding.taxesPrice.text = Currency.formatCurrency(item.gst, true)
            // Only a strictly positive discount shows the pair. For example, 0f or a negative
            // value hides both views, while 12.5f shows the formatted amount prefixed with "- ".
            if (item.quantityDiscount > 0f) {
                binding.discountValue.isVisible = true
                binding.discountLabel.isVisible = true
                binding.discountValue.text = "- ${Currency.formatCurrency(
                    item.quantityDiscount,
                    true
                )}"
            } else {
                // Both views are hidden explicitly because holders are reused, and a row that once
                // had a discount would otherwise keep showing it.
                binding.discountValue.isVisible = false
                binding.discountLabel.isVisible = false
            }
            // The four reward views show and hide together as one group, with the same strictly
            // positive rule as the discount.
            if (item.successRewards > 0f) {
                binding.successReward.isVisible = true
                binding.successRewardLabel.isVisible = true
                binding.view.isVisible = true
                binding.infoView.isVisible = true
                binding.successReward.text = "- ${Currency.formatCurrency(
                    item.successRewards,
                    true
                )}"
            } else {
                binding.successReward.isVisible = false
                binding.successRewardLabel.isVisible = false
                binding.infoView.isVisible = false
                binding.view.isVisible = false
            }
            binding.totalPrice.text = Currency.formatCurrency(item.totalAmount, true)
            // Only the total is bolded here, while the other amounts keep the typeface from the
            // layout.
            binding.totalPrice.typeface = Typeface.DEFAULT_BOLD
            binding.payPrice.text = Currency.formatCurrency(item.netAmount, true)
        }
    }
}
