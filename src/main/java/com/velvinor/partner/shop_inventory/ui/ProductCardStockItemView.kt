/*
 * Card view for a product stock item whose product image sits on a rounded, outlined background
 * drawable. The drawable is built together with the view; onFinishInflate then binds the inflated
 * children and attaches the drawable. ProductCardImageListener later switches its fill between
 * white and grey.
 */
package com.velvinor.partner.shop_inventory.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.velvinor.lib_ui.utils.getDp
import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.ShopInventoryProductStockItemBinding

class ProductCardStockItemView(
    context: Context,
    attributeSet: AttributeSet?,
) : MaterialCardView(context, attributeSet) {

    /**
     * Set in onFinishInflate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ShopInventoryProductStockItemBinding

    /**
     * Kept as a field so the image listener can recolor this same drawable after each load.
     */
    val imageBackground = MaterialShapeDrawable(
        ShapeAppearanceModel.Builder()
            .setAllCorners(CornerFamily.ROUNDED, (16).getDp().toFloat())
            .build()
    ).apply {
        fillColor = ContextCompat.getColorStateList(context, R.color.white)
        strokeWidth = (2).getDp().toFloat()
        strokeColor = ContextCompat.getColorStateList(context, R.color.neutrals_grey_100)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ShopInventoryProductStockItemBinding.bind(this)
        binding.productImage.requestLayout()
        binding.productImage.background = imageBackground
    }
}
