/*
 * Inflates the category heading row and builds its binding by hand from the root and the single
 * name text view. If the layout has no such view, it throws a NullPointerException that names the
 * missing id.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.EditInventoryCategoryHeadItemBinding

object CategoryHeadItemBindingCreator : (LayoutInflater, ViewGroup) -> EditInventoryCategoryHeadItemBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): EditInventoryCategoryHeadItemBinding {
        // Passing false leaves the view unattached, and parent only supplies the layout params.
        val root = inflater.inflate(R.layout.edit_inventory_category_head_item, parent, false)
        val name = root.findViewById<TextView?>(R.id.name)
        return if (name != null) {
            EditInventoryCategoryHeadItemBinding(root as ConstraintLayout, name)
        } else {
            val missingId = root.resources.getResourceName(R.id.name)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }

}
