/*
 * Inflates the checkout progress item binding for a list row, passing false so the RecyclerView,
 * not the parent, attaches the view later.
 */
package com.velvinor.partner.checkout.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.checkout.databinding.CheckoutProgressItemBinding

object CheckoutProgressViewInflater : (LayoutInflater, ViewGroup) -> CheckoutProgressItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): CheckoutProgressItemBinding {
        return CheckoutProgressItemBinding.inflate(layoutInflater, parent, false)
    }
}
