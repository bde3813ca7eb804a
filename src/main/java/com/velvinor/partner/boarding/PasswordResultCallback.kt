/*
 * Receives the outcome of a password sign-in as a Boolean. True marks boarding done in the shared
 * view model and opens the main activity. False makes the form editable again and shows the
 * wrong-password error.
 */
package com.velvinor.partner.boarding

import com.ocd.salesbee.R
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.View

internal class PasswordResultCallback(private val fragment: PasswordFragment) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            fragment.boardingViewModel.setBoardingDone()
            fragment.navigation.navigateToMainActivity(fragment.requireActivity())
        } else {
            fragment.binding.password.isEnabled = true
            // Recomputed from the current text rather than just enabled, so an empty field still
            // leaves next disabled.
            fragment.binding.nextButton.isEnabled = !TextUtils.isEmpty(fragment.binding.password.text)
            fragment.binding.nextButton.visibility = View.VISIBLE
            fragment.binding.buttonProgress.visibility = View.GONE
            // Changes made after this call, mainly the error shown next, are animated.
            TransitionManager.beginDelayedTransition(fragment.binding.rootView)
            fragment.binding.password.showError(fragment.getString(R.string.sign_in_error_wrong_password))
        }
    }
}
