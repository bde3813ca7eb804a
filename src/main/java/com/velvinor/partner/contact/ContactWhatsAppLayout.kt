/*
 * Inflates a layout holding a WhatsApp button into this frame and passes the frame's enabled state
 * on to that button.
 */
package com.velvinor.partner.contact

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ocd.salesbee.R

class ContactWhatsAppLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val whatsAppButton: View

    init {
        View.inflate(context, R.layout.contact_whats_app_layout, this)
        // The !! throws during construction if the inflated layout has no view with this id.
        whatsAppButton = findViewById(R.id.whats_app_button)!!
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabling the frame also disables the button, so clicks on it are blocked too.
        whatsAppButton.isEnabled = enabled
    }
}
