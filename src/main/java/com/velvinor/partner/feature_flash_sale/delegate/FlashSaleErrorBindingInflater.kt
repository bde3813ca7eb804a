/*
 * Inflates the shared error layout's binding for a flash sale row, passing false so the
 * RecyclerView, not the inflater, attaches the view.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

internal object FlashSaleErrorBindingInflater :
    (LayoutInflater, ViewGroup) -> ErrorLayoutBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ErrorLayoutBinding {
        return ErrorLayoutBinding.inflate(inflater, parent, false)
    }
}
