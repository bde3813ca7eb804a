/*
 * Inflates the payment method radio row's binding, taking layout parameters from the parent but
 * not attaching to it, since the adapter attaches rows itself.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvinor.partner.payment.databinding.PaymentMethodRadioItemBinding

object MethodItemInflater : (LayoutInflater, ViewGroup) -> PaymentMethodRadioItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): PaymentMethodRadioItemBinding {
        return PaymentMethodRadioItemBinding.inflate(layoutInflater, viewGroup, false)
    }
}
