/*
 * Inflates the empty-cart row binding with attachToParent false, so the parent is used only for
 * layout params.
 */
package com.velvinor.partner.cart.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.cart.databinding.CartEmptyItemBinding

internal object EmptyItemBindingInflater : (
    LayoutInflater, ViewGroup
) -> CartEmptyItemBinding by { layoutInflater, parent ->
    CartEmptyItemBinding.inflate(layoutInflater, parent, false)
}
