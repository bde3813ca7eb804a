/*
 * Handles the keyboard's Done action for the counter field. It hides the keyboard and clears
 * focus, then parses the typed text and corrects it, unless the owner reports that a control is in
 * use. Any other action returns false, so default handling goes on.
 */
package com.velvinor.partner.packaging

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.velvinor.lib_ui.utils.hideKeyboard

class PackageCounterViewEditorActionListener(
    private val owner: PackageCounterView
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var consumeEvent = false

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.binding.counter.hideKeyboard()
            owner.binding.counter.clearFocus()
            if (!owner.isControlInUse) {
                owner.evaluateManualUserInput(owner.binding.counter.text)
                owner.fixInputIfNeeded()
            }

            // Done counts as consumed even when the input step was skipped.
            consumeEvent = true
        }
        return consumeEvent
    }
}
