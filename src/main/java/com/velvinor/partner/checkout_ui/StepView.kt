/*
 * Draws one checkout step marker centred in the view. It shows a check-mark drawable when
 * completed, a filled circle holding the step number when active, and otherwise an outlined grey
 * circle. Completed wins over active when both are set. Initial state can come from XML attributes
 * read through Styleable.StepView, and the two state setters trigger a redraw.
 */
package com.velvinor.partner.checkout_ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.ocd.salesbee.R

class StepView : View {
    /**
     * The setter calls invalidate, so assigning this state repaints the view.
     */
    var isCompleted = false
        set(value) {
            field = value
            invalidate()
        }
    var isActive = false
        set(value) {
            field = value
            invalidate()
        }
    private val textPaintFilled: Paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        textSize = 30f
        isFakeBoldText = true
        textAlign = Paint.Align.CENTER
    }
    private val circlePaint: Paint = Paint().apply {
        color = Color.parseColor("#C8CED0")
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }
    private val circlePaintFilled: Paint = Paint().apply {
        color = Color.parseColor("#37499E")
        style = Paint.Style.FILL_AND_STROKE
    }
    /**
     * These are recomputed from the view size on every draw.
     */
    var midx = 0f
    var midy = 0f
    /**
     * When the attributes are read, this is set from the number attribute, which defaults to 0.
     */
    var filledNumber: Int? = null
    /**
     * Lazy, so the drawable is loaded only on the first completed draw.
     */
    private val drawableCheckMark: Drawable? by lazy { context.getDrawable(R.drawable.ic_check_blue) }

    /**
     * When attrs is null, all state keeps its defaults.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, Styleable.StepView, 0, 0
            )
            // Indices follow the StepView styleable: 0 number, 1 active, 2 completed
            isCompleted = typedArray.getBoolean(2, false)
            isActive = typedArray.getBoolean(1, false)
            filledNumber = typedArray.getInt(0, 0)
            // The TypedArray must be recycled after the reads.
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null) {
            midx = width / 2.0f
            midy = height / 2.0f
            when {
                isCompleted -> {
                    // The bounds form a 60-pixel square around the centre. For example, a 100×80
                    // view gives the rectangle (20, 10, 80, 70).
                    drawableCheckMark?.setBounds(
                        (midx - 30).toInt(), (midy - 30).toInt(),
                        (midx + 30).toInt(), (midy + 30).toInt()
                    )
                    drawableCheckMark?.draw(canvas)
                }
                isActive -> {
                    // A radius of 30 matches the check mark's 60-pixel square.
                    canvas.drawCircle(midx, midy, 30f, circlePaintFilled)
                    // drawText takes y as the baseline, so adding 10 lowers the 30-pixel text to
                    // sit near the circle's centre.
                    canvas.drawText(filledNumber.toString(), midx, midy + 10, textPaintFilled)
                }
                else -> canvas.drawCircle(midx, midy, 30f, circlePaint)
            }
        }
    }
}
