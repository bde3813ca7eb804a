/*
 * Card for a product in edit mode. It builds a rounded image backdrop and, after inflation, puts
 * it behind the product image. The backdrop is public so that ProductCardEditItemImageListener can
 * change its fill when an image loads or fails. onEditClicked defaults to a no-op.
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
import com.velvinor.partner.shop_inventory.databinding.ShopInventoryProductEditItemBinding

internal class ProductCardEditItemView(context: Context, attrs: AttributeSet) :
    MaterialCardView(context, attrs) {

    internal lateinit var binding: ShopInventoryProductEditItemBinding

    internal var onEditClicked: () -> Unit = {}

    /**
     * Built in init, before inflation finishes, so it already exists when onFinishInflate assigns
     * it.
     */
    val imageBackground: MaterialShapeDrawable

    init {
        // Rounded on all four corners at 16dp, with a white fill and a 2dp light grey outline.
        val cornerModel = ShapeAppearanceModel.Builder()
            .setAllCorners(CornerFamily.ROUNDED, (16).getDp().toFloat())
            .build()
        imageBackground = MaterialShapeDrawable(cornerModel).apply {
            fillColor = ContextCompat.getColorStateList(context, R.color.white)
            strokeWidth = (2).getDp().toFloat()
            strokeColor = ContextCompat.getColorStateList(context, R.color.neutrals_grey_100)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding exists only from here on, and views are looked up from this card's inflated
        // children.
        binding = ShopInventoryProductEditItemBinding.bind(this)
        binding.productImage.requestLayout()
        binding.productImage.background = imageBackground
    }
}
