/*
 * Inflates the amount row's view binding; false leaves the new view unattached, with the parent
 * only supplying layout params.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.payment.databinding.PaymentOrderAmountItemBinding

object PaymentAmountItemViewCreator : (LayoutInflater, ViewGroup) -> PaymentOrderAmountItemBinding by ({ layoutInflater, parent ->
    PaymentOrderAmountItemBinding.inflate(layoutInflater, parent, false)
})
