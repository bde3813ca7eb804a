/*
 * On tap, disables the save button so it cannot be tapped again during the save, then saves with a
 * callback that navigates to success.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

class SaveButtonClickListener(private val fragment: EditInventoryFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding.saveButton.isEnabled = false
        fragment.saveChanges(
            EditInventoryFragment.NavigateToSuccess(
                fragment
            )
        )
    }
}
