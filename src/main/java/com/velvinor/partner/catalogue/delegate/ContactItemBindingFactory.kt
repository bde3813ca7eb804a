/*
 * Inflates the contact row layout without attaching it to the parent, casts its root to
 * ContactLayout and wraps it in the contact row binding. Any other root type throws
 * ClassCastException.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ocd.salesbee.R
import com.velvinor.partner.catalogue.databinding.CatalogueContactItemBinding
import com.velvinor.partner.contact.ContactLayout

val ContactItemBindingFactory = { inflater: LayoutInflater, parent: ViewGroup ->
    val view: ContactLayout = inflater.inflate(R.layout.catalogue_contact_item, parent, false) as ContactLayout
    CatalogueContactItemBinding(view)
}
