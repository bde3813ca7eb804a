/*
 * Creates the shared error layout binding for a challan error row, leaving attachToParent false so
 * the list adds it.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

internal object ChallanErrorItemBindingInflater : (LayoutInflater, ViewGroup) -> ErrorLayoutBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ErrorLayoutBinding {
        return ErrorLayoutBinding.inflate(inflater, parent, false)
    }
}
