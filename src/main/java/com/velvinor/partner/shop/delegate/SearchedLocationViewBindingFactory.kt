/*
 * Inflates the suggested address row layout and builds a SuggestedAddressItemViewBinding from its
 * ConstraintLayout root, marker image, and country and town texts. If a required view is absent,
 * it throws NullPointerException naming the first one it finds missing.
 */
package com.velvinor.partner.shop.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.partner.shop.databinding.SuggestedAddressItemViewBinding

/**
 * The lookups run in the order marker, country, town. So if the marker and town views are both
 * missing, the error names markerView. Passing false for attachToRoot leaves attaching the row to
 * the adapter, and a root that is not a ConstraintLayout fails the cast.
 */
internal val SearchedLocationViewBindingFactory:
        (layoutInflater: LayoutInflater, root: ViewGroup) -> SuggestedAddressItemViewBinding = { layoutInflater, root ->
    val view: View = layoutInflater.inflate(R.layout.suggested_address_item_view, root, false)
    val markerView = view.findViewById<AppCompatImageView>(R.id.markerView)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.markerView))
    val tvCountry = view.findViewById<AppCompatTextView>(R.id.tvCountry)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvCountry))
    val tvTown = view.findViewById<AppCompatTextView>(R.id.tvTown)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTown))
    SuggestedAddressItemViewBinding(view as ConstraintLayout, markerView, tvCountry, tvTown)
}
