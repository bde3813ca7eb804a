/*
 * Inflates the product row's view binding against the parent for layout params without attaching
 * it, since the RecyclerView adds item views itself.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_flash_sale.databinding.FlashSaleProductItemBinding

internal object FlashSaleProductBindingInflater :
    (LayoutInflater, ViewGroup) -> FlashSaleProductItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FlashSaleProductItemBinding {
        return FlashSaleProductItemBinding.inflate(inflater, parent, false)
    }
}
