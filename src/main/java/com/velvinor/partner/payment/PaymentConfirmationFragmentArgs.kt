/*
 * Rebuilds the confirmation screen's typed arguments from a Bundle. The amount is optional and
 * defaults to 0.0f, while paymentMethod is required and must be non-null. Either failure throws
 * IllegalArgumentException. For example, a bundle holding only paymentMethod "Card" yields amount
 * 0.0f and method "Card".
 */
package com.velvinor.partner.payment

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PaymentConfirmationFragmentArgs(
  public val amount: Float,
  public val paymentMethod: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentConfirmationFragmentArgs {
      // Sets the class loader before any read, so that values unparcel with this class's loader.
      bundle.setClassLoader(PaymentConfirmationFragmentArgs::class.java.classLoader)
      val __amount : Float
      if (bundle.containsKey("amount")) {
        __amount = bundle.getFloat("amount")
      } else {
        __amount = 0.0f
      }
      val __paymentMethod : String?
      if (bundle.containsKey("paymentMethod")) {
        __paymentMethod = bundle.getString("paymentMethod")
        if (__paymentMethod == null) {
          throw IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentMethod\" is missing and does not have an android:defaultValue")
      }
      return PaymentConfirmationFragmentArgs(__amount, __paymentMethod)
    }
  }
}
