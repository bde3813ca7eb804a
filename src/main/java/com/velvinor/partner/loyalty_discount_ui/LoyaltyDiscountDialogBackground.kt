/*
 * Draws three translucent white circles that share one centre. Their sizes scale with the view's
 * width, and the centre defaults to the view's middle until circleCenter is set.
 */
package com.velvinor.partner.loyalty_discount_ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

class LoyaltyDiscountDialogBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        // 12 out of 255 is roughly 5% opacity. Where the circles overlap, the fills stack, so the
        // inner area looks brighter.
        alpha = 12 // 5%
    }

    internal var circleCenter: PointF? = null
        set(value) {
            field = value
            if (value != null) {
                // Setting null does not redraw, so the previous circles stay until something else
                // invalidates the view.
                invalidate()
            }
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width <= 0 || height <= 0 || visibility != VISIBLE) {
            return
        }
        // The factors are diameters that drawCircle halves. For a width of 300 they give radii of
        // 216, 162 and 108.
        drawCircle(canvas, width * 1.44f)
        drawCircle(canvas, width * 1.08f)
        drawCircle(canvas, width * 0.72f)
    }

    private fun drawCircle(canvas: Canvas, radius: Float) {
        val cx = circleCenter?.x ?: (width / 2f)
        val cy = circleCenter?.y ?: (height / 2f)
        canvas.drawCircle(cx, cy, radius / 2f, paint)
    }
}
