/*
 * Builds the flash-sale row binding by hand. It inflates the item layout without attaching it,
 * looks up the banner image and wraps both views in the binding type.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.lib_ui.view.RoundedCornerImageView
import com.velvinor.partner.home.databinding.HomeFlashSaleItemBinding

internal object FlashSaleItemBindingInflater : (LayoutInflater, ViewGroup) -> HomeFlashSaleItemBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): HomeFlashSaleItemBinding {
        // attachToRoot is false because the adapter attaches the row itself; the parent only
        // supplies layout parameters.
        val view = inflater.inflate(R.layout.home_flash_sale_item, parent, false)
        val bannerImage = view.findViewById<RoundedCornerImageView>(R.id.bannerImage)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bannerImage)
            )
        // The cast throws if the layout's root is not a ConstraintLayout.
        return HomeFlashSaleItemBinding(view as ConstraintLayout, bannerImage)
    }
}
