/*
 * A NestedScrollView whose vertical fading edges fade toward a color from a styleable resource,
 * defaulting to a grey, with a fixed 4 dp edge length.
 */
package com.velvinor.lib_ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.ui.R as UiR

/**
 * NestedScrollView which has a color parameter to apply corresponding fading edge color.
 */
class FadingEdgeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs, 0) {
    @ColorInt
    private val fadingEdgeColor: Int

    /**
     * The framework draws fading edges as a gradient of this solid color; the layout editor gets
     * the inherited value instead.
     */
    override fun getSolidColor(): Int = if (isInEditMode) super.getSolidColor() else fadingEdgeColor

    init {
        @ColorRes val fadingEdgeResId: Int = attrs?.let { attributeSet ->
            val typedArray = context.obtainStyledAttributes(
                attributeSet,
                UiR.styleable.FadingEdgeNestedScrollView
            )

            // Index 0 is read as a color resource id. A missing attribute and absent attrs both
            // fall back to the same grey.
            val resId = typedArray.getResourceId(
                0,
                R.color.neutrals_grey_100
            )

            typedArray.recycle()

            return@let resId
        } ?: run {
            R.color.neutrals_grey_100
        }

        fadingEdgeColor = ContextCompat.getColor(context, fadingEdgeResId)
        isVerticalFadingEdgeEnabled = true
        setFadingEdgeLength(4.getDp())
    }
}
