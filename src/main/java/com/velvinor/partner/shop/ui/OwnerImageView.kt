/*
 * Inflates the shop_owner_image_view layout into this FrameLayout and exposes the generated view
 * binding and its image view to callers.
 */
package com.velvinor.partner.shop.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.ocd.salesbee.R
import com.velvinor.partner.shop.databinding.ShopOwnerImageViewBinding

class OwnerImageView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0, 0) {
    val binding: ShopOwnerImageViewBinding
    val image: ImageView
        get() = binding.image

    init {
        LayoutInflater.from(context).inflate(R.layout.shop_owner_image_view, this, true)
        // Binding to this works only because the inflate call above attached the layout's children
        // to this view.
        binding = ShopOwnerImageViewBinding.bind(this)
    }
}
