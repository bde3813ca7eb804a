package com.velvinor.partner.shop_inventory.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.moengage.richnotification.R.layout
import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.ShopInventoryProductEditItemBinding

internal class ProductCardEditItemView(context: Context, attrs: AttributeSet) :
    MaterialCardView(context, attrs) {

    private lateinit var binding: ShopInventoryProductEditItemBinding

    internal var onEditClicked: () -> Unit = {}

    /**
     * Public so the image listener can change its fill after a load succeeds or fails.
     */
    val imageBackground: MaterialShapeDrawable

    init {
        // 16 dp rounded corners with a 2 dp stroke around the image.
        val cornerModel = ShapeAppearanceModel.Builder()
            .setAllCorners(CornerFamily.ROUNDED, layout.getDp(16).toFloat())
            .build()
        imageBackground = MaterialShapeDrawable(cornerModel).apply {
            fillColor = ContextCompat.getColorStateList(context, R.color.white)
            strokeWidth = layout.getDp(2).toFloat()
            strokeColor = ContextCompat.getColorStateList(context, R.color.neutrals_grey_100)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding is only usable from here on.
        binding = ShopInventoryProductEditItemBinding.bind(this)
        binding.productImage.requestLayout()
        binding.productImage.background = imageBackground
    }
}
