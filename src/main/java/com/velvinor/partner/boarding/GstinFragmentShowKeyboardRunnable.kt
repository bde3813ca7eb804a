/*
 * Shows the keyboard on the GSTIN field; it is posted so it runs after a focus request.
 */
package com.velvinor.partner.boarding

import com.velvinor.lib_ui.utils.showKeyboard

class GstinFragmentShowKeyboardRunnable(private val fragment: GstinFragment) : Runnable {
    override fun run() {
        fragment.binding.gstin.showKeyboard()
    }
}
