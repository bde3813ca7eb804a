/*
 * Builds the progress row binding by hand: it inflates payment_progress_item without attaching it
 * and wraps the root view in PaymentProgressItemBinding.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.checkout_ui.OrderProgressView
import com.velvinor.partner.payment.databinding.PaymentProgressItemBinding

internal object PaymentProgressItemBindingCreator : (LayoutInflater, ViewGroup) -> PaymentProgressItemBinding {
    /**
     * The cast requires the layout's root to be an OrderProgressView, and any other root type
     * throws ClassCastException here.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) = PaymentProgressItemBinding(
        inflater.inflate(R.layout.payment_progress_item, parent, false) as OrderProgressView
    )
}
