/*
 * Inflates the same radio-row binding that PaymentMethodItemBinder fills. It passes attachToRoot
 * false, so the view is not added to parent.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.payment.databinding.PaymentMethodRadioItemBinding

object PodDisabledItemBindingInflater : (LayoutInflater, ViewGroup) -> PaymentMethodRadioItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PaymentMethodRadioItemBinding {
        return PaymentMethodRadioItemBinding.inflate(inflater, parent, false)
    }
}
