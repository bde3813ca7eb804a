/*
 * Animator listener that sets the given view to GONE once the animation it is attached to ends.
 */
package com.velvinor.partner.orderRating.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideViewListener(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        view.visibility = View.GONE
    }
}
