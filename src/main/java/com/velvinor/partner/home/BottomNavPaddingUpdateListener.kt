/*
 * Sets the nav host fragment's bottom padding on each animation frame, so content follows the
 * bottom navigation bar as it slides.
 */
package com.velvinor.partner.home

import android.animation.ValueAnimator

class BottomNavPaddingUpdateListener(private val activity: MainActivity): ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
        // Padding is bar height minus the animated offset, for example a 56px bar at value 16f
        // gives 40px.
        activity.binding.mainNavHostFragment.setPadding(
            0,
            0,
            0,
            (activity.binding.bottomNavView.height.toFloat() - valueAnimator!!.animatedValue as Float).toInt()
        )
    }
}
