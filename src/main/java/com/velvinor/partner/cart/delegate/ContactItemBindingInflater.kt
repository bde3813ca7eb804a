/*
 * Inflates the contact row binding with attachToParent false, so the parent is used only for
 * layout params.
 */
package com.velvinor.partner.cart.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.cart.databinding.CartContactItemBinding

internal object ContactItemBindingInflater : (
    LayoutInflater, ViewGroup
) -> CartContactItemBinding by { layoutInflater, parent ->
    CartContactItemBinding.inflate(layoutInflater, parent, false)
}
