/*
 * On a backspace press-down in an empty OTP digit field after the first, finds the nearest earlier
 * filled field in the OtpInputView's digitViews and focuses it.
 */
package com.velvinor.partner.profile_ui

import android.view.KeyEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText

class OtpInputViewKeyListener(
    private val index: Int,
    private val textView: TextInputEditText,
    private val view: OtpInputView
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {

        var previousIndex: Int = index - 1

        // Backspace in an empty digit field moves focus back to the last filled digit
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {

            when {
                previousIndex >= 0 && textView.text.toString().isEmpty() -> {
                    textView.setText("")
                    // Stops at index 0 even if that field is empty; e.g. from index 3 with fields
                    // 0 to 2 empty, focus lands on field 0.
                    while (view.digitViews[previousIndex].text.toString().isEmpty() && previousIndex > 0) {
                        previousIndex--
                    }
                    view.digitViews[previousIndex].requestFocus()
                    if (view.digitViews[previousIndex].text?.length == 1) {
                        view.digitViews[previousIndex].setSelection(1)
                    }
                }
            }
        }
        // Returning false lets the event still reach default key handling.
        return false
    }
}
