/*
 * Runnable that, when run, opens the soft keyboard on the new-password field.
 */
package com.velvinor.partner.profile

import com.velvinor.lib_ui.utils.showKeyboard

class ChangePasswordFragmentShowNewPasswordKeyboardRunnable(private val fragment: ChangePasswordFragment) : Runnable {
    override fun run() {
        fragment.binding.newPassword.showKeyboard()
    }
}
