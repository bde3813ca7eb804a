/*
 * Inflates the saved address row layout and builds a SavedAddressItemViewBinding from its
 * ConstraintLayout root and its address and town text views. It throws if either text view is
 * absent.
 */
package com.velvinor.partner.shop.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.partner.shop.databinding.SavedAddressItemViewBinding

/**
 * The address view is looked up before the town view, so a layout missing both reports tvAddress.
 * Passing false for attachToRoot leaves attaching the row to the adapter.
 */
internal val SavedShopLocationViewBindingFactory: (layoutInflater: LayoutInflater, root: ViewGroup) -> SavedAddressItemViewBinding = { layoutInflater, root ->
    val view: View = layoutInflater.inflate(R.layout.saved_address_item_view, root, false)
    val tvAddress = view.findViewById<AppCompatTextView>(R.id.tvAddress)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvAddress))
    val tvTown = view.findViewById<AppCompatTextView>(R.id.tvTown)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTown))
    SavedAddressItemViewBinding(view as ConstraintLayout, tvAddress, tvTown)
}
