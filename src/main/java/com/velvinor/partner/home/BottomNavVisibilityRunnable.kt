/*
 * Places the activity's bottom navigation view at translationY 0 or pushes it down by its own
 * height, as hasPadding picks. The visible flag picks whether the move is animated or immediate.
 */
package com.velvinor.partner.home

import android.animation.ObjectAnimator

internal class BottomNavVisibilityRunnable(
	private val visible: Boolean,
	private val activity: MainActivity,
	private val hasPadding: Boolean) : Runnable {

	override fun run() {
		if (this.visible) {
			val animator = ObjectAnimator.ofFloat(
				/* target = */ this.activity.binding.bottomNavView,
				/* propertyName = */ "translationY",
				/* ...values = */ if (this.hasPadding) 0f else this.activity.binding.bottomNavView.height.toFloat()
			)
			animator.addUpdateListener(BottomNavPaddingUpdateListener(this.activity))
			animator.start()

			this.activity.mainNavigationAnimator = animator
		} else {
			// The immediate move also sets the host fragment's bottom padding to the nav height,
			// or to 0 when the nav is pushed away.
			this.activity.binding.bottomNavView.translationY =
				if (this.hasPadding) 0f else this.activity.binding.bottomNavView.height.toFloat()

			this.activity.binding.mainNavHostFragment.setPadding(
				0, 0, 0, if (this.hasPadding) this.activity.binding.bottomNavView.height else 0
			)
		}
	}
}
