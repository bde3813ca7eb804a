/*
 * Inflates PricingLayoutBinding for a price-details row, using the inflater and parent that the
 * delegate supplies.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.checkout_ui.databinding.PricingLayoutBinding

internal object PaymentPriceDetailsItemBindingCreator :
    (LayoutInflater, ViewGroup) -> PricingLayoutBinding {
    /**
     * attachToParent is false because the RecyclerView attaches item views itself.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) = PricingLayoutBinding.inflate(inflater, parent, false)
}
