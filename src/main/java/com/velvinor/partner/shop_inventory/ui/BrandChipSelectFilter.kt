/*
 * Frame layout used as the brands filter chip. It draws its inner chip with a rounded, stroked
 * shape drawable whose fill and stroke colors are settable Int properties. It copies its selected
 * state onto the chip, the text and the chevron, and it shows a selection count. The view binding
 * is created in onFinishInflate, so setSelected and setSelectionCount only work after inflation
 * has finished.
 */
package com.velvinor.partner.shop_inventory.ui

import com.velvinor.lib_ui.utils.dp
import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.ProductListSelectBrandsChipBinding

class BrandChipSelectFilter(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    internal lateinit var binding: ProductListSelectBrandsChipBinding

    /**
     * The color setters below change this one drawable, and onFinishInflate installs it as the
     * chip background, so color changes show without assigning the background again.
     */
    private val animBackground = MaterialShapeDrawable(
        ShapeAppearanceModel.builder()
            .setAllCorners(CornerFamily.ROUNDED, 16.dp.toFloat())
            .build()
    ).apply {
        fillColor = ContextCompat.getColorStateList(context, R.color.neutrals_grey_200)
        strokeWidth = 2.dp.toFloat()
        strokeColor = ContextCompat.getColorStateList(context, R.color.neutrals_grey_200)
    }

    var animStrokeColor: Int = ContextCompat.getColor(context, R.color.neutrals_grey_200)
        set(value) {
            field = value
            animBackground.strokeColor = ColorStateList.valueOf(value)
        }

    var animBackgroundColor: Int = ContextCompat.getColor(context, R.color.neutrals_grey_200)
        set(value) {
            field = value
            animBackground.fillColor = ColorStateList.valueOf(value)
        }

    init {
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.brand_chip_anim)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductListSelectBrandsChipBinding.bind(this)

        binding.chip.background = animBackground
    }

    /**
     * Passes the selection down to the child views so that their own state-based drawables and
     * colors follow the container.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.apply {
            chip.isSelected = selected
            brandsText.isSelected = selected
            chevron.isSelected = selected
        }
    }

    internal fun setSelectionCount(count: Int) {
        // Counts above 9 are replaced by a string resource: 12 shows brands_max_selection_count,
        // while 9 shows "9".
        binding.selectionCount.text = when {
            count > 9 -> context.getString(R.string.brands_max_selection_count)
            else -> count.toString()
        }
    }
}
