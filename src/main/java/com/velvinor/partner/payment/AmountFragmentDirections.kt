/*
 * Describes the navigation action to payment confirmation, carrying the amount and payment method
 * as destination arguments.
 */
package com.velvinor.partner.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

class AmountFragmentDirections {

    /**
     * Two instances are equal when amount and paymentMethod match. hashCode starts from amount's
     * raw bit pattern, so the result is 31 * bits + paymentMethod.hashCode().
     */
    class ActionToPaymentConfirmation(
        val amount: Float,
        val paymentMethod: String
    ) : NavDirections {

        override fun hashCode(): Int {
            var result = 0
            result = 31 * result + amount.toBits()
            result = 31 * result + paymentMethod.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPaymentConfirmation) return false

            if (amount != other.amount) return false
            if (paymentMethod != other.paymentMethod) return false

            return true
        }

        override fun getActionId(): Int = R.id.action_toPaymentConfirmation

        /**
         * Builds a new Bundle on each call; the keys "amount" and "paymentMethod" must match the
         * argument names the confirmation destination reads.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putFloat("amount", this.amount)
            result.putString("paymentMethod", this.paymentMethod)
            return result
        }

        override fun toString(): String = "ActionToPaymentConfirmation(amount=$amount, paymentMethod=$paymentMethod)"
    }
}
