/*
 * Supplies the setup step for the loading row's view holder; it registers no bind callback, so the
 * row shows its inflated layout unchanged.
 */
package com.velvinor.partner.payment.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.payment.databinding.PaymentLoadingItemBinding
import com.velvinor.partner.payment.model.PaymentLoadingItem

object LoadingItemBinder :
    (AdapterDelegateViewBindingViewHolder<PaymentLoadingItem, PaymentLoadingItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PaymentLoadingItem, PaymentLoadingItemBinding>) {
        // The loading item is static, nothing to bind
    }
}
