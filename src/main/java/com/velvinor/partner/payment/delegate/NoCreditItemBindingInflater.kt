/*
 * Inflates the no-credit payment row layout and checks that each required child view exists before
 * it builds the binding. The lookups run in a fixed order, and each step first records the id it
 * is about to look up. If a lookup fails, that recorded id names the first missing child. On
 * success the root is cast to ConstraintLayout and passed with the five children to the binding
 * constructor. On failure the id's resource name goes into a NullPointerException.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.ocd.salesbee.R
import com.velvinor.partner.payment.databinding.PaymentNoCreditItemBinding

object NoCreditItemBindingInflater : (LayoutInflater, ViewGroup) -> PaymentNoCreditItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PaymentNoCreditItemBinding {
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // adding it to parent.
        val view = inflater.inflate(R.layout.payment_no_credit_item, parent, false)
        // Tracks the id of the first required child that could not be found
        var missingId = R.id.line
        val line = view.findViewById<View>(R.id.line)
        if (line != null) {
            missingId = R.id.materialCardView
            val materialCardView = view.findViewById<MaterialCardView>(R.id.materialCardView)
            if (materialCardView != null) {
                missingId = R.id.name
                val name = view.findViewById<AppCompatTextView>(R.id.name)
                if (name != null) {
                    missingId = R.id.radio_button
                    val radioButton = view.findViewById<MaterialRadioButton>(R.id.radio_button)
                    if (radioButton != null) {
                        missingId = R.id.remainingBalance
                        val remainingBalance = view.findViewById<AppCompatTextView>(R.id.remainingBalance)
                        if (remainingBalance != null) {
                            return PaymentNoCreditItemBinding(
                                view as ConstraintLayout,
                                line,
                                materialCardView,
                                name,
                                radioButton,
                                remainingBalance
                            )
                        }
                    }
                }
            }
        }
        // This line runs only after a lookup returns null. For example, if name is absent,
        // missingId is still R.id.name here.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
