/*
 * Builds an AlternateNumberItemBinding. It inflates alternate_number_item without attaching it to
 * the parent, then looks up its four child views by id in a fixed order. missingId is set to each
 * id just before that id is looked up. When a lookup returns null, the nested ifs fall through,
 * and the exception names that view. The root is cast to ConstraintLayout, so the layout's root
 * must be one.
 */
package com.velvinor.partner.profile.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.ocd.salesbee.R
import com.velvinor.partner.profile.databinding.AlternateNumberItemBinding

object AlternateNumberItemBindingInflater :
    (LayoutInflater, ViewGroup) -> AlternateNumberItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): AlternateNumberItemBinding {
        val view = inflater.inflate(
            R.layout.alternate_number_item,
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
                missingId = R.id.remove_number
                val removeNumber = view.findViewById<MaterialButton>(R.id.remove_number)
                if (removeNumber != null) {
                    missingId = R.id.verify_number
                    val verifyNumber = view.findViewById<MaterialButton>(R.id.verify_number)
                    if (verifyNumber != null) {
                        return AlternateNumberItemBinding(
                            view as ConstraintLayout,
                            mobileNumber,
                            primaryNumberTag,
                            removeNumber,
                            verifyNumber
                        )
                    }
                }
            }
        }
        // For example, if remove_number is absent, missingId is still R.id.remove_number here.
        // getResourceName turns it into the full package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
