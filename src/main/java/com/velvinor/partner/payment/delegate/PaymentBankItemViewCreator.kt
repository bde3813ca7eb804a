/*
 * Inflates the bank row binding with the parent for layout params but without attaching to it.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.payment.databinding.PaymentBankItemBinding

object PaymentBankItemViewCreator :(LayoutInflater,ViewGroup) -> PaymentBankItemBinding by ({ layoutInflater, parent ->
    PaymentBankItemBinding.inflate(layoutInflater,parent,false)
})
