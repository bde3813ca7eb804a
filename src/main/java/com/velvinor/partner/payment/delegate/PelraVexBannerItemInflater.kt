/*
 * Inflates the banner row's binding against the parent for layout parameters without attaching it,
 * leaving the adapter to add the view to the list.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvinor.partner.payment.databinding.PaymentPelravexBannerItemBinding

object PelraVexBannerItemInflater :
    (LayoutInflater, ViewGroup) -> PaymentPelravexBannerItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): PaymentPelravexBannerItemBinding {
        return PaymentPelravexBannerItemBinding.inflate(layoutInflater, viewGroup, false)
    }
}
