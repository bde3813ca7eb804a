/*
 * Decorative view that paints one filled circle in the main yellow colour, centred near its
 * top-right corner.
 */
package com.velvinor.partner.home.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp

class MyShopItemBackground(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0) {

    private val paint: Paint
    /**
     * Converted to pixels once, at construction; the circle's centre sits this far in from the
     * right edge and down from the top.
     */
    private val offset = 48.getDp().toFloat()

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(context, R.color.yellow_main)
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips drawing until layout has given the view a size.
        if (width > 0 && height > 0) {
            // Radius is 0.33 of the width, so a 300 px wide view gets a 99 px circle centred 48 dp
            // from the right edge and 48 dp from the top.
            canvas.drawCircle(width.toFloat() - offset, offset, width * 0.66f / 2, paint)
        }
    }
}
