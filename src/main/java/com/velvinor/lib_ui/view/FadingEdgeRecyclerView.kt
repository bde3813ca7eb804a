/*
 * A RecyclerView whose vertical fading edges are painted in a color taken from its layout
 * attributes, with a grey resource as the fallback when none is given.
 */
package com.velvinor.lib_ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.ui.R.styleable

internal class FadingEdgeRecyclerView(context: Context, attrs: AttributeSet?) :
        RecyclerView(context, attrs, 0) {

    private val fadingEdgeColor: Int

    init {
        var colorId = R.color.neutrals_grey_100
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, styleable.FadingEdgeRecyclerView)
            // Entry 0 is read as a color resource id rather than a color value, and is turned into
            // a color below.
            colorId = ta.getResourceId(0, R.color.neutrals_grey_100)
            ta.recycle()
        }
        fadingEdgeColor = ContextCompat.getColor(context, colorId)

        // Only vertical edges fade, over 4 dp converted to pixels by getDp.
        isVerticalFadingEdgeEnabled = true
        setFadingEdgeLength(4.getDp())
    }

    override fun getSolidColor(): Int {
        return if (isInEditMode) super.getSolidColor() else fadingEdgeColor
    }
}
