/*
 * Inflates the discount animated banner layout without attaching it to the group. It then passes
 * the view to the generated binding's bind, which looks up the child views.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.loyalty_discount_ui.databinding.DiscountAnimatedBannerBinding

internal object LoyaltyBindingInflater : (LayoutInflater, ViewGroup) -> DiscountAnimatedBannerBinding {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup): DiscountAnimatedBannerBinding {
        return DiscountAnimatedBannerBinding.bind(
            inflater.inflate(
                R.layout.discount_animated_banner,
                group,
                false
            )
        )
    }
}
