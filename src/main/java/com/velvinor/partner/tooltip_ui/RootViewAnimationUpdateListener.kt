/*
 * Each animator frame stores the animated Float as the root view's fly-in fraction and asks for a
 * redraw on the next frame.
 */
package com.velvinor.partner.tooltip_ui

import android.animation.ValueAnimator

internal class RootViewAnimationUpdateListener(
    private val view: TooltipBox.RootView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        view.flyInAnimationFraction = valueAnimator.animatedValue as Float
        view.postInvalidateOnAnimation()
    }
}
