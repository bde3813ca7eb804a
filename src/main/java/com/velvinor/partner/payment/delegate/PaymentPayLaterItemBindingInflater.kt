/*
 * Inflates the pay later row binding into the given parent without attaching it, since the
 * RecyclerView attaches each row itself.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.payment.databinding.PaymentPayLaterItemBinding

internal object PaymentPayLaterItemBindingInflater
    : (LayoutInflater, ViewGroup) -> PaymentPayLaterItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        PaymentPayLaterItemBinding.inflate(layoutInflater, parent, false)
}
