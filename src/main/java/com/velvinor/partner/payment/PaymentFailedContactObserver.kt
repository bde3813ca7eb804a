/*
 * Sets the contact button's listener once contact details arrive. Until then, or when the value is
 * null, the button keeps whatever listener it had.
 */
package com.velvinor.partner.payment

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.ContactDetails

class PaymentFailedContactObserver(
    private val fragment: PaymentFailedFragment
) : Observer<ContactDetails?> {

    override fun onChanged(contactDetails: ContactDetails?) {
        contactDetails?.let {
            fragment.binding.contactUsButton.setOnClickListener(PaymentFailedContactClickListener(fragment, it))
        }
    }
}
