/*
 * Inflates the saved-address header layout and wraps its root and heading text view in
 * SavedAddressHeaderBinding, failing at once if the heading view is absent.
 */
package com.velvinor.partner.shop.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.partner.shop.databinding.SavedAddressHeaderBinding

/**
 * Passing false for attachToRoot leaves attaching the row to the adapter. A missing tvHeading
 * throws NullPointerException with its resource name, and a root that is not a ConstraintLayout
 * fails the cast.
 */
internal val SavedAddressHeaderViewBindingFactory: (layoutInflater: LayoutInflater, root: ViewGroup) -> SavedAddressHeaderBinding = { layoutInflater, root ->
    val view: View = layoutInflater.inflate(R.layout.saved_address_header, root, false)
    val tvHeading = view.findViewById<AppCompatTextView>(R.id.tvHeading)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvHeading))
    SavedAddressHeaderBinding(view as ConstraintLayout, tvHeading)
}
