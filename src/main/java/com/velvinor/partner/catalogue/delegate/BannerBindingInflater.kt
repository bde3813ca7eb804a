/*
 * Inflates the discount banner layout without attaching it to the parent, then wraps the inflated
 * view in its generated binding, in the two-argument shape the binding delegate expects.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.loyalty_discount_ui.databinding.DiscountAnimatedBannerBinding

internal object BannerBindingInflater :
    (LayoutInflater, ViewGroup) -> DiscountAnimatedBannerBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ) = DiscountAnimatedBannerBinding.bind(
        layoutInflater.inflate(
            R.layout.discount_animated_banner,
            parent,
            false
        )
    )
}
