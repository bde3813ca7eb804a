/*
 * Builds the empty-search row binding by hand. It inflates the layout without attaching it to the
 * parent, looks up the text and title views, and wraps both together with the root view.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ocd.salesbee.R
import com.velvinor.partner.catalogue.databinding.CatalogueSearchEmptyItemBinding

val SearchEmptyItemBindingFactory = { inflater: LayoutInflater, parent: ViewGroup ->
    val view = inflater.inflate(R.layout.catalogue_search_empty_item, parent, false)
    // Both text views are required; a missing one fails with its resource name
    val text = view.findViewById<TextView>(R.id.text)
        ?: throw NullPointerException("Missing required view with ID: " + (view.resources.getResourceName(R.id.text)))
    val title = view.findViewById<TextView>(R.id.title)
        ?: throw NullPointerException("Missing required view with ID: " + (view.resources.getResourceName(R.id.title)))
    CatalogueSearchEmptyItemBinding(view as ConstraintLayout, text, title)
}
