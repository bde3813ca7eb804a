/*
 * Builds the add-new row binding by hand: it inflates the row layout into the parent without
 * attaching it, then finds the button. If the button is missing, it fails at once and names the
 * resource in the message, rather than failing later during binding.
 */
package com.velvinor.partner.profile.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import com.velvinor.partner.profile.databinding.AddressesAddNewItemBinding

internal object AddNewItemBindingFactory :
    (LayoutInflater, ViewGroup) -> AddressesAddNewItemBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): AddressesAddNewItemBinding {
        val view = layoutInflater.inflate(
            R.layout.addresses_add_new_item, parent, false
        )
        val addNewButton = view.findViewById<MaterialButton>(R.id.add_new_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.add_new_button)
            )
        // The root cast throws if the layout's root is not a ConstraintLayout.
        return AddressesAddNewItemBinding(view as ConstraintLayout, addNewButton)
    }

}
