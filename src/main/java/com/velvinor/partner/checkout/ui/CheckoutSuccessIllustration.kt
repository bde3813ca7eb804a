/*
 * Draws a check icon pinned to the bottom centre, with two faint curved strokes sweeping from
 * either side of it out to the side edges. The icon is a child view, and the strokes are painted
 * in onDraw.
 */
package com.velvinor.partner.checkout.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding

import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.dp

class CheckoutSuccessIllustration constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val checkSize = 64.dp

    @SuppressLint("Range")
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.semantic_mountain_400)
        style = Paint.Style.STROKE
        strokeWidth = 4.dp.toFloat()
        strokeCap = Paint.Cap.ROUND
        // Alpha is on the 0 to 255 scale, so 64 draws the strokes at about a quarter opacity.
        alpha = 64
    }

    private val path = Path()

    private val check = AppCompatImageView(context, null).apply {
        setPadding(8.dp)
        setImageResource(R.drawable.ic_checkout_white)
    }

    init {
        // The icon is a checkSize square at bottom centre, so onDraw's stroke anchors line up with
        // its left and right edges.
        addView(check, FrameLayout.LayoutParams(checkSize, checkSize).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL })
        // A FrameLayout skips onDraw by default, so without this the strokes never appear.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {

        // width / 2 is integer division, so a width of 401 gives 200. With a checkSize of 128 px
        // and a height of 300, the strokes start at x 136 and x 264, y 236, and curve up to y 120.
        val startX = (width / 2) - (checkSize / 2f)
        val endX = (width / 2) + (checkSize / 2f)
        val y = height - (checkSize / 2f)
        val controlY = height / 2.5f

        canvas.save()
        path.reset()
        path.moveTo(startX, y)
        // The end point lies 2 px past the left edge, so the round cap is clipped outside the
        // view.
        path.cubicTo(startX, y, width / 5f, y, -2f, controlY)
        canvas.drawPath(path, paint)

        path.reset()
        path.moveTo(endX, y)
        path.cubicTo(endX, y, width - (width / 5f), y, width + 2f, controlY)
        canvas.drawPath(path, paint)

        canvas.restore()

        super.onDraw(canvas)
    }
}
