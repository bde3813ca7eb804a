/*
 * Receives the save-or-discard result posted by the SaveChanges click listeners and routes it to
 * one of two callbacks. It then clears the listener for REQUEST_SAVE_CHANGES on the given fragment
 * manager, so later results for that key are not handled here.
 */
package com.velvinor.partner.shop_inventory.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener

class SaveChangesResultListener(
    private val onSaveClicked: () -> Unit,
    private val onDiscardClicked: () -> Unit,
    private val fragmentManager: FragmentManager
) : FragmentResultListener {

    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle
    ) {
        if ("REQUEST_SAVE_CHANGES" == requestKey) {
            // A missing key reads as false, so an empty bundle counts as discard.
            if (bundle.getBoolean("KEY_SAVE_CHANGES", false)) {
                onSaveClicked()
                fragmentManager.clearFragmentResultListener("REQUEST_SAVE_CHANGES")

            } else {
                onDiscardClicked()
                fragmentManager.clearFragmentResultListener("REQUEST_SAVE_CHANGES")
            }
        }
    }

}
