/*
 * Inflates the loading row's view binding, using the parent only for layout params and leaving
 * attachment to the RecyclerView.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.feature_flash_sale.databinding.FlashSaleLoadingItemBinding

internal object FlashSaleLoadingBindingInflater :
    (LayoutInflater, ViewGroup) -> FlashSaleLoadingItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FlashSaleLoadingItemBinding {
        return FlashSaleLoadingItemBinding.inflate(inflater, parent, false)
    }
}
