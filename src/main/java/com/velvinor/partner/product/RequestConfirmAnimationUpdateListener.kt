/*
 * Copies each animator frame's Float value into the success view's progress, skipping frames while
 * the confirm fragment is not visible.
 */
package com.velvinor.partner.product

import android.animation.ValueAnimator

internal class RequestConfirmAnimationUpdateListener(
    private val fragment: RequestConfirmFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (fragment.isVisible) {
            fragment.binding.success.progress = animation.animatedValue as Float
        }
    }
}
