/*
 * A single shared listener with no state that moves focus forward when the keyboard's Next action
 * fires.
 */
package com.velvinor.partner.address.ui

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

object PinCodeEditorActionListener : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            view!!.requestFocus(View.FOCUS_FORWARD)
        }
        // Returning false leaves every action unconsumed, so the default handling still runs.
        return false
    }
}
