/*
 * Builds the sub-head binding by hand: it inflates payment_sub_head_item without attaching it and
 * casts the root to a TextView.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ocd.salesbee.R
import com.velvinor.partner.payment.databinding.PaymentSubHeadItemBinding

internal object PaymentSubHeadItemBindingCreator : (LayoutInflater, ViewGroup) -> PaymentSubHeadItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) : PaymentSubHeadItemBinding {
        val itemView = inflater.inflate(R.layout.payment_sub_head_item, parent, false) as TextView
        // The one inflated TextView fills both constructor arguments, because the layout root is
        // itself that TextView.
        return PaymentSubHeadItemBinding(itemView, itemView)
    }
}
