/*
 * Runnable that, when run, opens the soft keyboard on the confirm-password field.
 */
package com.velvinor.partner.profile

import com.velvinor.lib_ui.utils.showKeyboard

class ChangePasswordFragmentShowConfirmKeyboardRunnable(private val fragment: ChangePasswordFragment) : Runnable {
    override fun run() {
        fragment.binding.confirmPassword.showKeyboard()
    }
}
