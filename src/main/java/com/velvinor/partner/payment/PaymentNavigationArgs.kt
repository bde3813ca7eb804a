/*
 * Rebuilds the payment screen's optional arguments from a Bundle using the snake_case keys
 * "order_id" and "open_child_fragment_id". A missing key falls back to the same default as the
 * constructor, so an empty bundle yields orderId null and openChildFragmentId -1.
 */
package com.velvinor.partner.payment

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PaymentNavigationArgs(
  public val orderId: String? = null,
  public val openChildFragmentId: Int = -1,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentNavigationArgs {
      bundle.setClassLoader(PaymentNavigationArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("order_id")) {
        // Unlike paymentMethod in the confirmation arguments, a null stored here is accepted
        // rather than rejected.
        __orderId = bundle.getString("order_id")
      } else {
        __orderId = null
      }
      val __openChildFragmentId : Int
      if (bundle.containsKey("open_child_fragment_id")) {
        __openChildFragmentId = bundle.getInt("open_child_fragment_id")
      } else {
        __openChildFragmentId = -1
      }
      return PaymentNavigationArgs(__orderId, __openChildFragmentId)
    }
  }
}
