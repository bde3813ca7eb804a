/*
 * Builds the navigation action from the partial amount screen to payment confirmation. The chosen
 * amount and payment method are packed into a Bundle under the keys "amount" and "paymentMethod".
 */
package com.velvinor.partner.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/**
 * The private constructor means this class is only used through its companion factory.
 */
class PartialAmountFragmentDirections private constructor() {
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
    /**
     * Returns the interface type, so callers never see the private data class.
     */
    public fun actionToPaymentConfirmation(amount: Float, paymentMethod: String): NavDirections =
        ActionToPaymentConfirmation(amount, paymentMethod)
  }
}
