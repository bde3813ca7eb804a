/*
 * Inflates the farmer request count row and builds its binding from the chevron, icon and text
 * children. It fails with the resource name of the first missing view. The lookups run in that
 * order, and missingId is advanced before each one.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.partner.home.databinding.HomeFarmerRequestCountItemBinding

object FarmerRequestCountBindingFactory : (LayoutInflater, ViewGroup) -> HomeFarmerRequestCountItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): HomeFarmerRequestCountItemBinding {
        val view = layoutInflater.inflate(R.layout.home_farmer_request_count_item, parent, false)
        // Tracks the id of the child view that is looked up, to report it if missing
        var missingId = R.id.chevron
        val chevron = view.findViewById<AppCompatImageView>(R.id.chevron)
        if (chevron != null) {
            // The icon and text ids come from the com.razorpay R class, so this layout must use
            // those same ids or the lookup returns null and the factory throws.
            missingId = com.razorpay.R.id.icon
            val icon = view.findViewById<AppCompatImageView>(com.razorpay.R.id.icon)
            if (icon != null) {
                missingId = com.razorpay.R.id.text
                val text = view.findViewById<TextView>(com.razorpay.R.id.text)
                if (text != null) {
                    // The layout's root must be a ConstraintLayout, otherwise this cast throws.
                    return HomeFarmerRequestCountItemBinding(view as ConstraintLayout, chevron, icon, text)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
