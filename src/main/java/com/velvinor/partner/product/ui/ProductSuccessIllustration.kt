/*
 * Draws a success illustration: a check image pinned to the bottom centre, plus two faint curved
 * strokes. One stroke starts at each side of the check and sweeps outward and upward past the
 * view's left and right edges. The strokes are painted in onDraw, before the children, so the
 * check image is drawn on top of them.
 */
package com.velvinor.partner.product.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.velvinor.lib_ui.utils.dp

class ProductSuccessIllustration(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs, 0
) {

    private val checkSize = 64.dp
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, com.ocd.salesbee.R.color.semantic_mountain_400)
        style = Paint.Style.STROKE
        strokeWidth = 4.dp.toFloat()
        strokeCap = Paint.Cap.ROUND
        // Alpha is set after color, so it overrides the colour's own alpha: 64 of 255 gives about
        // a quarter opacity.
        alpha = 64
    }
    private val path: Path = Path()
    private val check = AppCompatImageView(context).apply {
        val padding = 8.dp
        setPadding(padding, padding, padding, padding)
        setImageResource(com.ocd.salesbee.R.drawable.ic_checkout_white)
    }

    init {
        addView(
            check,
            LayoutParams(checkSize, checkSize).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
        )
        // FrameLayout skips onDraw by default, so without this the strokes would never be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        // Example with width 300 and a 60 px check: checkStart is 150 - 30 = 120 and checkEnd is
        // 180. Note that width / 2 uses integer division.
        val checkStart = width / 2 - checkSize / 2f
        val checkEnd = width / 2 + checkSize / 2f
        // Vertical center of the check icon, in this view's own coordinates
        val checkY = height - checkSize / 2f
        val sketchY = height / 2.5f
        canvas.save()
        path.reset()
        path.moveTo(checkStart, checkY)
        // The curve ends at x = -2, just past the left edge, so its rounded cap is clipped rather
        // than shown at the border.
        path.cubicTo(
            checkStart, checkY,
            width / 5f, checkY,
            -2f, sketchY
        )
        canvas.drawPath(path, paint)
        path.reset()
        path.moveTo(checkEnd, checkY)
        path.cubicTo(
            checkEnd, checkY,
            width.toFloat() - width / 5f, checkY,
            width + 2f, sketchY
        )
        canvas.drawPath(path, paint)
        canvas.restore()
        super.onDraw(canvas)
    }

}
