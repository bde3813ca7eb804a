package com.velvinor.partner.boarding

import android.view.View

class PasswordLoginClickListener(
    private val fragment: PasswordFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            // The previous error is cleared before a new attempt.
            binding.password.hideError()
            val onLoginDone = PasswordCheckDone(fragment)
            val result = boardingViewModel.loginWithPassword(binding.password.getText())
            // Each click observes a new result, bound to the view lifecycle so the observer is
            // removed with the view.
            result.observe(
                viewLifecycleOwner,
                PasswordLoginObserver(onLoginDone, this)
            )
        }
    }
}
