package com.velvinor.partner.packaging

import android.view.KeyEvent
import android.view.View

class PackageCounterViewKeyListener(
    private val owner: PackageCounterView
) : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent?): Boolean {
        // Swallow a "0" key press while the field is empty or zero, so no leading zeros are typed
        if (keyCode == KeyEvent.KEYCODE_0) {
            if (owner.binding.counter.text.toString().isEmpty() || owner.binding.counter.text.toString().toInt() == 0) {
                return true
            }
        }
        // Any other key, or "0" after a nonzero value, goes on to normal input.
        return false
    }
}
