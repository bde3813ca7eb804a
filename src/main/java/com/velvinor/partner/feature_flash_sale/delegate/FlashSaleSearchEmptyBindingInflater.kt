/*
 * Inflates the view binding for the row shown when a search finds nothing, passing the parent only
 * for layout params and leaving attachment to the RecyclerView.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_flash_sale.databinding.FlashSaleSearchEmptyItemBinding

internal object FlashSaleSearchEmptyBindingInflater :
    (LayoutInflater, ViewGroup) -> FlashSaleSearchEmptyItemBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FlashSaleSearchEmptyItemBinding {
        return FlashSaleSearchEmptyItemBinding.inflate(inflater, parent, false)
    }
}
