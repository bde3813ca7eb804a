/*
 * Passes each frame's animated value, cast to Int, to the callback; a non-Int value throws
 * ClassCastException.
 */
package com.velvinor.partner.profile_ui

import android.animation.ValueAnimator

class PhoneNumberInputViewAnimatorUpdateListener(private val onUpdate: (Int) -> Unit) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) = onUpdate(animator.animatedValue as Int)
}
