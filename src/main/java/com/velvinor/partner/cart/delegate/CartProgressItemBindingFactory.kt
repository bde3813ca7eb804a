/*
 * Builds a progress-row binding by inflating cart_progress_item into the parent without attaching
 * it and wrapping the root. The root is cast to OrderProgressView, so the layout's root must be
 * that view type or the cast throws.
 */
package com.velvinor.partner.cart.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.cart.databinding.CartProgressItemBinding
import com.velvinor.partner.checkout_ui.OrderProgressView

object CartProgressItemBindingFactory :
    (@JvmSuppressWildcards LayoutInflater, @JvmSuppressWildcards ViewGroup) -> CartProgressItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CartProgressItemBinding {
        val view = inflater.inflate(R.layout.cart_progress_item, parent, false) as OrderProgressView
        return CartProgressItemBinding(view)
    }
}
