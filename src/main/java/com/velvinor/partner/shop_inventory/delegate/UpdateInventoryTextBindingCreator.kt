/*
 * Inflates the update-stock text row and builds its binding by hand from the root and two required
 * text views. A missing view throws a NullPointerException carrying that view's resource name.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.EditInventoryTextUpdateStockBinding

object UpdateInventoryTextBindingCreator : (LayoutInflater, ViewGroup) -> EditInventoryTextUpdateStockBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): EditInventoryTextUpdateStockBinding {
        // Inflated unattached, with parent only supplying layout params.
        val root = inflater.inflate(R.layout.edit_inventory_text_update_stock, parent, false)
        // Both views are required. title is checked first, so a layout missing both reports title.
        val text = root.findViewById<TextView?>(R.id.title)
        return if (text != null) {
            val title = root.findViewById<TextView?>(R.id.subtitle)
            if (title != null) {
                // The root must be a ConstraintLayout; the binding receives the title view first,
                // then the subtitle view.
                EditInventoryTextUpdateStockBinding(root as ConstraintLayout, text, title)
            } else {
                // Reached only when title was found but subtitle was not.
                val missingId = root.resources.getResourceName(R.id.subtitle)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        } else {
            val missingId = root.resources.getResourceName(R.id.title)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }
}
