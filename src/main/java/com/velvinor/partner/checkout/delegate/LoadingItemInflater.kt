/*
 * Inflates the loading row's binding into the given parent without attaching it, since the list
 * adds item views itself.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velvinor.partner.checkout.databinding.OrderSummaryLoadingItemBinding

@Suppress("unused")
internal val LoadingItemInflater = { layoutInflater: LayoutInflater, parent: ViewGroup ->
    OrderSummaryLoadingItemBinding.inflate(layoutInflater, parent, false)
}
