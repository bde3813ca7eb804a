/*
 * Inflates the loading row's view binding from the given inflater, using the parent only for
 * layout parameters and leaving attachment to the adapter.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvinor.partner.payment.databinding.PaymentLoadingItemBinding

object LoadingItemInflater : (LayoutInflater, ViewGroup) -> PaymentLoadingItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): PaymentLoadingItemBinding {
        return PaymentLoadingItemBinding.inflate(layoutInflater, viewGroup, false)
    }
}
