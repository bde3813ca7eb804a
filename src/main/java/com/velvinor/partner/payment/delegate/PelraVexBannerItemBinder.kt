/*
 * Gives the banner row's view holder a setup step that registers no bind callback, so the banner
 * keeps its inflated layout for every item.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.payment.databinding.PaymentPelravexBannerItemBinding
import com.velvinor.partner.payment.model.PaymentPelraVexBannerItem

object PelraVexBannerItemBinder :
    (AdapterDelegateViewBindingViewHolder<PaymentPelraVexBannerItem, PaymentPelravexBannerItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PaymentPelraVexBannerItem, PaymentPelravexBannerItemBinding>) {
        // The banner is static, nothing to bind
    }
}
