/*
 * Checks the counter field when it loses focus, unless the owner reports that a control is in use.
 */
package com.velvinor.partner.packaging

import android.view.View

class PackageCounterViewFocusChangeListener(
    private val owner: PackageCounterView
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!owner.isControlInUse && !hasFocus) {
            // If the field is empty, count is reset to minCount and onCountChanged is told, before
            // the input is corrected.
            if (owner.binding.counter.text.isNullOrEmpty()) {
                owner.count = owner.minCount
                owner.onCountChanged(owner.count)
            }
            owner.fixInputIfNeeded()
        }
    }
}
