/*
 * Inflates primary_number_item without attaching it to the parent. Once both child views are
 * found, it wraps them in a PrimaryNumberItemBinding. missingId is advanced before each
 * findViewById, so a null result leaves it naming the missing view.
 */
package com.velvinor.partner.profile.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ocd.salesbee.R
import com.velvinor.partner.profile.databinding.PrimaryNumberItemBinding

object PrimaryNumberItemBindingInflater :
    (LayoutInflater, ViewGroup) -> PrimaryNumberItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PrimaryNumberItemBinding {
        val view = inflater.inflate(
            R.layout.primary_number_item,
            parent,
            false
        )
        // Every child view is required; the id of the first missing one is reported
        var missingId = R.id.mobile_number
        val mobileNumber = view.findViewById<AppCompatTextView>(R.id.mobile_number)
        if (mobileNumber != null) {
            missingId = R.id.primary_number_tag
            val primaryNumberTag = view.findViewById<AppCompatTextView>(R.id.primary_number_tag)
            if (primaryNumberTag != null) {
                // The root view is cast to ConstraintLayout, so a layout with another root type
                // fails here with a ClassCastException.
                return PrimaryNumberItemBinding(view as ConstraintLayout, mobileNumber, primaryNumberTag)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
