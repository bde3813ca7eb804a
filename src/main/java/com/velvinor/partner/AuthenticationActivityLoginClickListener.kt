/*
 * Checks the number and password fields of the login screen. When both are non-blank, it starts a
 * login and watches the profile result.
 */
package com.velvinor.partner

import android.view.View

class AuthenticationActivityLoginClickListener(private val activity: AuthenticationActivity) :
    View.OnClickListener {

    /**
     * The listener keeps one observer instance, so repeated taps register the same observer again,
     * and LiveData ignores that for the same owner.
     */
    private val profileObserver = AuthenticationActivityProfileObserver(activity)

    override fun onClick(view: View?) {
        val number = activity.binding.inputNumberAuthentication.text.toString()
        activity.checkNumberInput(number)
        val password = activity.binding.inputPasswordAuthentication.text.toString()
        activity.checkPasswordInput(password)
        if (number.isNotBlank() && password.isNotBlank()) {
            activity.viewModel.requestLogIn(number, password)
            activity.viewModel._profile.observe(activity, profileObserver)
        }
    }
}
