package com.velvinor.partner.profile

/**
 * Wrapped as a Runnable so showing the user name keyboard can be deferred.
 */
internal class ShowUserNameKeyboard(private val fragment: EditProfileFragment) : Runnable {
    override fun run() {
        fragment.binding.userName.showKeyboard()
    }
}
