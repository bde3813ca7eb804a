/*
 * Inflates the view binding for the empty product list row, unattached, so the RecyclerView can
 * add the view to its parent.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_flash_sale.databinding.FlashSaleEmptyItemBinding

internal object FlashSaleProductEmptyBindingInflater :
    (LayoutInflater, ViewGroup) -> FlashSaleEmptyItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FlashSaleEmptyItemBinding {
        return FlashSaleEmptyItemBinding.inflate(inflater, parent, false)
    }
}
