/*
 * Inflates the shared error layout binding for an error row; false keeps it unattached, the parent
 * only supplying layout params.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

object PaymentErrorItemViewCreator :(LayoutInflater, ViewGroup)-> ErrorLayoutBinding  by ( { layoutInflater, parent ->
    ErrorLayoutBinding.inflate(
        layoutInflater,
        parent,
        false
    )
}
)
