/*
 * Builds the binding for the loading row, which has no child views to resolve, so the binding
 * wraps only the inflated root.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.ShopProductListLoadingItemBinding

internal object LoadingItemBindingInflater :
    (@ParameterName("inflater") LayoutInflater, @ParameterName("parent") ViewGroup) -> ShopProductListLoadingItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ShopProductListLoadingItemBinding {
        val view = inflater.inflate(R.layout.shop_product_list_loading_item, parent, false)
            ?: throw NullPointerException("rootView")
        // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
        // otherwise.
        return ShopProductListLoadingItemBinding(view as ConstraintLayout)
    }
}
