/*
 * Draws a shopping-cart icon with a small count badge anchored to its top-end corner. Each
 * updateCartCount call shows, pulses or hides the badge by animating its scale. The lastCartCount
 * and isFirstChange fields carry over between calls to choose the pulse direction and to skip
 * animation on the first update. One shared animator field is cancelled before each new animation,
 * and again when the view detaches.
 */
package com.velvinor.partner.cart_ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnDetach
import com.velvinor.lib_ui.utils.dp

class CartMenuIcon(context: Context) : FrameLayout(context, null, com.ocd.salesbee.R.attr.actionButtonStyle, 0) {
    private val badge: TextView = TextView(context, null, com.ocd.salesbee.R.attr.textAppearanceCaption)
    /**
     * Previous count, with null stored as 0; it decides whether the next pulse grows or shrinks.
     */
    private var lastCartCount = 0
    /**
     * Makes the very first update jump straight to its final look with no animation.
     */
    private var isFirstChange = true
    private var animator: Animator? = null

    init {
        // Clipping is turned off so the badge can sit past the icon's edge and overshoot its scale
        // without being cut off.
        setClipToPadding(false)
        setClipChildren(false)
        val imageView = AppCompatImageView(context, null).apply {
            setImageResource(com.ocd.salesbee.R.drawable.ic_shopping_cart)
        }
        LayoutParams(ICON_SIZE, ICON_SIZE).apply {
            gravity = Gravity.CENTER
        }.let { addView(imageView, it) }
        badge.minWidth = BADGE_MIN_SIZE
        badge.minHeight = BADGE_MIN_SIZE
        badge.maxLines = 1
        badge.setBackgroundResource(com.ocd.salesbee.R.drawable.cart_icon_badge_background)
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        badge.setTextColor(ContextCompat.getColor(context, com.ocd.salesbee.R.color.white))
        badge.gravity = Gravity.CENTER
        badge.setPaddingRelative(BADGE_HORIZONTAL_PADDING, 0, BADGE_HORIZONTAL_PADDING, 0)
        // The badge starts collapsed and gone; the show paths restore scale and visibility.
        badge.scaleX = 0f
        badge.scaleY = 0f
        badge.visibility = GONE
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.END
            // A negative end margin lets the badge hang past the right edge of the frame.
            marginEnd = -10.dp
            topMargin = 2.dp
        }.let { addView(badge, it) }
        // Stop any running badge animation once the icon leaves the window
        doOnDetach { animator?.cancel() }
    }

    fun updateCartCount(count: Int?) {
        // Null and zero both take the hide path.
        if (count != null && count != 0) {
            val formattedCount = if (count > 99) "+99" else count.toString()
            // E.g. last 3 and new 5 pulses up to 1.1; new 2, or an unchanged 3, pulses down to
            // 0.9.
            val isCartCountIncreased = count > lastCartCount
            val animated = !isFirstChange
            badge.text = formattedCount
            if (animated) {
                val scale = if (isCartCountIncreased) 1.1f else 0.9f
                // Cancelling first keeps two animator sets from driving the same scale properties
                // at once.
                animator?.cancel()
                animator = AnimatorSet().apply {
                    // First eases to the pulse scale with overshoot, then settles back to 1; a
                    // collapsed badge therefore grows in from zero.
                    playSequentially(
                        AnimatorSet().apply {
                            playTogether(
                                ObjectAnimator.ofFloat(badge, "scaleX", scale),
                                ObjectAnimator.ofFloat(badge, "scaleY", scale)
                            )
                            duration = 200
                            interpolator = OvershootInterpolator()
                        }, AnimatorSet().apply {
                            playTogether(
                                ObjectAnimator.ofFloat(badge, "scaleX", 1f),
                                ObjectAnimator.ofFloat(badge, "scaleY", 1f)
                            )
                            duration = 200
                        }
                    )
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            // Visibility is restored here because a previous hide may have left
                            // the badge GONE.
                            badge.visibility = VISIBLE
                        }
                    })
                    start()
                }
            } else {
                badge.scaleX = 1f
                badge.scaleY = 1f
                badge.visibility = VISIBLE
            }
        } else {
            // Collapses the badge to zero scale and marks it GONE only after the shrink finishes.
            animator?.cancel()
            animator = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(badge, "scaleX", 0f),
                    ObjectAnimator.ofFloat(badge, "scaleY", 0f)
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        badge.visibility = GONE
                    }
                })
                duration = 200
                start()
            }
        }
        this.lastCartCount = count ?: 0
        this.isFirstChange = false
    }

    companion object {
        private val ICON_SIZE = 24.dp
        private val BADGE_MIN_SIZE = 18.dp
        private val BADGE_HORIZONTAL_PADDING = 4.dp
    }
}
