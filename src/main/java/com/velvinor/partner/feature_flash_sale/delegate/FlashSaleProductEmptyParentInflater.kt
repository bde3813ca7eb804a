/*
 * Gives the empty product row its inflater, taken from the parent ViewGroup's context and theme.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object FlashSaleProductEmptyParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
