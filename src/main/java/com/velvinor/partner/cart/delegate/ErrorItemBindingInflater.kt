/*
 * Inflates the error layout binding with attachToParent false, so the parent is used only for
 * layout params.
 */
package com.velvinor.partner.cart.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

internal object ErrorItemBindingInflater : (LayoutInflater, ViewGroup) -> ErrorLayoutBinding by {
    layoutInflater, parent ->
    ErrorLayoutBinding.inflate(layoutInflater, parent, false)
}
