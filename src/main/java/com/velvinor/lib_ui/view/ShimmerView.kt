/*
 * Draws a padded rounded rectangle whose fill color moves back and forth between two colors. The
 * colors and the corner radius come from layout attributes, with grey and 2 dp defaults. A single
 * ValueAnimator, held in animator, writes each color it produces into the shared paint and asks
 * for a redraw; onDraw only paints with whatever color is current. The animation starts on attach
 * when the view has a size, or when layout gives it a non-zero area. It is cancelled on detach or
 * when layout leaves it with no area.
 */
package com.velvinor.lib_ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.ui.R.styleable

internal class ShimmerView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var shimmerStartColor: Int = 0
    private var shimmerEndColor: Int = 0
    private var shimmerCornerRadius: Int = 0

    private var animator: ValueAnimator? = null

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, styleable.ShimmerView, 0, 0)
            // Attribute indices: 2 is the start color, 1 the end color and 0 the corner radius;
            // each falls back to its default when absent.
            shimmerStartColor = if (ta.hasValue(2))
                ta.getColor(2, 0) else
                ContextCompat.getColor(context, R.color.neutrals_grey_100)
            shimmerEndColor = if (ta.hasValue(1))
                ta.getColor(1, 0) else
                ContextCompat.getColor(context, R.color.neutrals_grey_300)
            shimmerCornerRadius = if (ta.hasValue(0))
                ta.getDimensionPixelSize(0, 0) else
                2.getDp()
            ta.recycle()
        } else {
            shimmerStartColor = ContextCompat.getColor(context, R.color.neutrals_grey_100)
            shimmerEndColor = ContextCompat.getColor(context, R.color.neutrals_grey_300)
            shimmerCornerRadius = 2.getDp()
        }

        paint.color = shimmerStartColor
        paint.style = Paint.Style.FILL

        // If the view is not attached yet, a one-shot listener removes itself on the first attach
        // and starts the animation then.
        if (ViewCompat.isAttachedToWindow(this)) {
            startShimmering()
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    startShimmering()
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        if (!ViewCompat.isAttachedToWindow(this)) {
            animator?.cancel()
        }
        // This listener stays registered. Each later attach restarts the animation if the view has
        // a size, and each detach cancels it so the animator stops updating a view that is off
        // screen.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (width > 0 && height > 0) startShimmering()
            }

            override fun onViewDetachedFromWindow(v: View) {
                animator?.cancel()
            }
        })
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width > 0 && height > 0) {
            canvas.drawRoundRect(
                    paddingLeft.toFloat(),
                    paddingTop.toFloat(),
                    (width - paddingRight).toFloat(),
                    (height - paddingBottom).toFloat(),
                    shimmerCornerRadius.toFloat(),
                    shimmerCornerRadius.toFloat(),
                    paint
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Only changed layouts count: a non-zero area restarts the animation from the start color,
        // and an empty one cancels it.
        if (changed) {
            if (right - left > 0 && bottom - top > 0) {
                startShimmering()
            } else {
                animator?.cancel()
            }
        }
    }

    private fun startShimmering() {
        // Cancelling first keeps at most one animator running, since attach callbacks and layout
        // can both call this.
        animator?.cancel()
        animator =
                ValueAnimator.ofArgb(shimmerStartColor, shimmerEndColor)
                        .apply {
                            // REVERSE with INFINITE sends the color from start to end and back
                            // without stopping, taking 1500 ms each way.
                            repeatMode = ValueAnimator.REVERSE
                            repeatCount = ValueAnimator.INFINITE
                            duration = 1500

                            addUpdateListener { animation ->
                                paint.color = animation.animatedValue as Int
                                postInvalidateOnAnimation()
                            }
                        }

        animator?.start()
    }
}
