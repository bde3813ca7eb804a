/*
 * Creates the price details binding through the generated inflate method, detached from the parent
 * so the RecyclerView adds the row itself.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.checkout_ui.databinding.PricingLayoutBinding

object PriceDetailsBindingFactory : (LayoutInflater, ViewGroup) -> PricingLayoutBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PricingLayoutBinding {
        return PricingLayoutBinding.inflate(inflater, parent, false)
    }
}
