/*
 * Returns a LayoutInflater taken from the parent ViewGroup's context, for bank rows.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object PaymentBankItemLayoutInflater:(ViewGroup) -> LayoutInflater by ({ parent ->
    LayoutInflater.from(parent.context)
})
