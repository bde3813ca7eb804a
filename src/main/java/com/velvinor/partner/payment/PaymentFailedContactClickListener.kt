/*
 * Opens the phone dialer with the number from the contact details, and shows a toast when no app
 * can handle the dial intent.
 */
package com.velvinor.partner.payment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.partner.domain.ContactDetails

class PaymentFailedContactClickListener(
    private val fragment: PaymentFailedFragment,
    private val details: ContactDetails
) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = fragment.requireContext()
        // A null number still builds a tel: URI and sends the intent.
        val phoneNumber = details.phoneNumber ?: ""
        val onNoApplicationFound = { fragment.showToast(R.string.error_no_application_found) }
        try {
            Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
                context.startActivity(this)
            }
        } catch (exception: ActivityNotFoundException) {
            // ACTION_DIAL needs no call permission, and only ActivityNotFoundException is caught
            // here.
            onNoApplicationFound.invoke()
        }
    }
}
