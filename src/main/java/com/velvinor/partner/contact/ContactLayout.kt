/*
 * Frame view that inflates a contact layout into itself and exposes the phone and email rows and
 * their text views for callers to fill or hide.
 */
package com.velvinor.partner.contact

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ocd.salesbee.R

class ContactLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    val contactPhoneContainer: View
    val contactEmailContainer: View
    val contactPhone: TextView
    val contactEmail: TextView

    init {
        // Inflation must come before the lookups, and each !! throws if the layout lacks that id.
        inflate(context, R.layout.contact_layout, this)
        contactPhoneContainer = findViewById(R.id.contact_phone)!!
        contactEmailContainer = findViewById(R.id.contact_email)!!
        contactPhone = findViewById(R.id.tv_contact_number)!!
        contactEmail = findViewById(R.id.tv_contact_email)!!
    }

}
