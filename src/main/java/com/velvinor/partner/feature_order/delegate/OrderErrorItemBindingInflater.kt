/*
 * Inflates the shared error layout binding for an orders error row without attaching it, so the
 * adapter can add it itself.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

internal object OrderErrorItemBindingInflater : (LayoutInflater, ViewGroup) -> ErrorLayoutBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ErrorLayoutBinding =
        ErrorLayoutBinding.inflate(
            layoutInflater,
            parent,
            false
        )
}
