/*
 * Inflates the final amount row binding into the given parent without attaching it, since the
 * RecyclerView attaches each row itself.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.payment.databinding.PaymentFinalAmountItemBinding

internal object PaymentFinalAmountItemBindingInflater :
    (LayoutInflater, ViewGroup) -> PaymentFinalAmountItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        PaymentFinalAmountItemBinding.inflate(layoutInflater, parent, false)
}
