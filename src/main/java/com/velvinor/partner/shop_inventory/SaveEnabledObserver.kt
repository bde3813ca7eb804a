/*
 * Keeps the save button and the save-changes back handler enabled or disabled together, following
 * each emitted flag.
 */
package com.velvinor.partner.shop_inventory

import androidx.lifecycle.Observer

class SaveEnabledObserver(private val fragment: EditInventoryFragment) : Observer<Boolean> {
    override fun onChanged(saveEnabled: Boolean) {
        fragment.saveChangesBackPressListener.isEnabled = saveEnabled
        fragment.binding.saveButton.isEnabled = saveEnabled
    }
}
