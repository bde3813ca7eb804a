/*
 * Inflates the OOS banner's binding into the given parent without attaching it, since the list
 * adds item views itself.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvinor.partner.checkout.databinding.OrderSummaryOosItemBinding

@Suppress("unused")
internal val OosBannerInflater = { layoutInflater: LayoutInflater, parent: ViewGroup ->
    OrderSummaryOosItemBinding.inflate(layoutInflater, parent, false)
}
