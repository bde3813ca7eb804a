/*
 * Gets the LayoutInflater for error rows from the parent ViewGroup's context, so views pick up its
 * theme.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object FlashSaleErrorParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
