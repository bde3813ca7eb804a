/*
 * Hands each click to the owner's onDeleteClicked and ignores the clicked view.
 */
package com.velvinor.partner.packaging

import android.view.View

class PackageOptionViewDeleteClickListener(
    private val owner: PackageOptionView
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.onDeleteClicked()
    }
}
