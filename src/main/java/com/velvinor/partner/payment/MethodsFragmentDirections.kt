/*
 * Builds the navigation action to the payment confirmation screen. It packs the amount and the
 * payment method into a Bundle under fixed keys, which the destination reads back.
 */
package com.velvinor.partner.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/**
 * The private constructor means actions come only from the companion factory.
 */
class MethodsFragmentDirections private constructor() {
  private data class ActionToPaymentConfirmation(
    public val amount: Float,
    public val paymentMethod: String,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_toPaymentConfirmation

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putFloat("amount", this.amount)
        result.putString("paymentMethod", this.paymentMethod)
        return result
      }
  }

  public companion object {
    public fun actionToPaymentConfirmation(amount: Float, paymentMethod: String): NavDirections =
        ActionToPaymentConfirmation(amount, paymentMethod)
  }
}
