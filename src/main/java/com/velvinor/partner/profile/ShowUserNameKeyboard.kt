/*
 * Runnable that shows the soft keyboard for the fragment's userName field when run.
 */
package com.velvinor.partner.profile

import com.velvinor.lib_ui.utils.showKeyboard

internal class ShowUserNameKeyboard(private val fragment: EditProfileFragment) : Runnable {
    override fun run() {
        fragment.binding.userName.showKeyboard()
    }
}
