/*
 * Builds the view binding for the empty-list row by inflating its layout and resolving the image
 * and text children by id, failing fast with the name of the first id that is absent.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.ShopProductListEmptyItemBinding

internal object EmptyItemBindingInflater :
    (@ParameterName("inflater") LayoutInflater, @ParameterName("parent") ViewGroup) -> ShopProductListEmptyItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ShopProductListEmptyItemBinding {
        // Passing false for attachToRoot returns the row's own root rather than parent, so
        // attaching it is left to the caller.
        val view = inflater.inflate(R.layout.shop_product_list_empty_item, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.empty_image
        val emptyImage = view.findViewById<AppCompatImageView>(R.id.empty_image)
        // The nested checks keep missingId on the id being looked up, so a null image reports
        // empty_image and a null text reports empty_text.
        if (emptyImage != null) {
            missingId = R.id.empty_text
            val emptyText = view.findViewById<TextView>(R.id.empty_text)
            if (emptyText != null) {
                return ShopProductListEmptyItemBinding(view as ConstraintLayout, emptyImage, emptyText)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
