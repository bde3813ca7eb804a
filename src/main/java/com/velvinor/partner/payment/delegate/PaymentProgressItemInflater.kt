/*
 * Gives the progress row a LayoutInflater taken from the parent view's context.
 */
package com.velvinor.partner.payment.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object PaymentProgressItemInflater: (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
