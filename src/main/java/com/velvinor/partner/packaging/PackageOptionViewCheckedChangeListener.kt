/*
 * Copies the checkbox state into isOptionChecked, then calls onCheckedChanged only while
 * isCheckOuterSet is false. The stored state still updates while the callback is suppressed.
 */
package com.velvinor.partner.packaging

import android.widget.CompoundButton

class PackageOptionViewCheckedChangeListener(
    private val owner: PackageOptionView
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.isOptionChecked = isChecked
        if (owner.isCheckOuterSet.not()) {
            owner.onCheckedChanged.invoke(owner.isOptionChecked, owner)
        }
    }
}
