/*
 * Shows a dialog with rounded corners built from the remove-item layout, and closes it when its
 * confirmation button is tapped.
 */
package com.velvinor.partner.cart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R

class RemoveProductDialog : DialogFragment(R.layout.remove_item_alert) {
    override fun getTheme() = R.style.RoundedCornersDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no view with this id, no listener is attached.
        view.findViewById<MaterialButton>(R.id.btGotIt)?.setOnClickListener { dismiss() }
    }
}
