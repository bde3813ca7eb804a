/*
 * Inflates the home contact row and wraps it in its binding, which holds only the root view.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.contact.ContactLayout
import com.velvinor.partner.home.databinding.HomeContactItemBinding

object ContactItemBindingFactory : (LayoutInflater, ViewGroup) -> HomeContactItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): HomeContactItemBinding {
        val view = layoutInflater.inflate(R.layout.home_contact_item, parent, false)
        // The layout's root must be a ContactLayout, otherwise this cast throws.
        return HomeContactItemBinding(view as ContactLayout)
    }
}
