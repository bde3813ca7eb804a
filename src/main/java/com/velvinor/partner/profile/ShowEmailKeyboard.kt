/*
 * Runnable that shows the soft keyboard for the fragment's email field when run.
 */
package com.velvinor.partner.profile

import com.velvinor.lib_ui.utils.showKeyboard

internal class ShowEmailKeyboard(private val fragment: EditProfileFragment) : Runnable {
    override fun run() {
        fragment.binding.email.showKeyboard()
    }
}
