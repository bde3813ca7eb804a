/*
 * Inflates the overline row, whose root must be a TextView or the cast throws. It builds the
 * binding with that one view as both the root and the text field, so the row is a single text
 * view.
 */
package com.velvinor.partner.profile.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ocd.salesbee.R
import com.velvinor.partner.profile.databinding.AddressesOverlineItemBinding

internal object OverlineBindingFactory :
    (LayoutInflater, ViewGroup) -> AddressesOverlineItemBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): AddressesOverlineItemBinding {
        val view = layoutInflater.inflate(
            R.layout.addresses_overline_item, parent, false
        ) as TextView

        return AddressesOverlineItemBinding(
            view,
            view,
        )
    }

}
