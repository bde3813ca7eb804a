/*
 * An image view that clips its drawing to a rounded rectangle inset by its padding. The radius
 * comes from a layout attribute or from setCornerRad. onSizeChanged rebuilds the clip path, and
 * onDraw applies it before the image is drawn.
 */
package com.velvinor.lib_ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.velvinor.ui.R.styleable

class RoundedCornerImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {

    private var cornerRad: Float = 0f

    private val path = Path()

    init {
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, styleable.RoundedCornerImageView, 0, 0)
            cornerRad = ta.getDimensionPixelSize(0, 0).toFloat()
            ta.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // With a zero radius, or before any size change has built a path, the image is drawn
        // unclipped.
        if (cornerRad != 0f && !path.isEmpty) {
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The path is reset so that each size change replaces the rectangle instead of adding a
        // second one.
        path.reset()

        path.addRoundRect(
                paddingStart.toFloat(),
                paddingTop.toFloat(),
                w.toFloat() - paddingEnd,
                h.toFloat() - paddingBottom,
                cornerRad,
                cornerRad,
                Path.Direction.CW
        )
    }

    fun setCornerRad(cornerRad: Float) {
        this.cornerRad = cornerRad
        // If the view is already sized, the path is rebuilt at once; otherwise the next
        // onSizeChanged picks up the new radius.
        if (width > 0 && height > 0) onSizeChanged(width, height, width, height)
        postInvalidate()
    }
}
