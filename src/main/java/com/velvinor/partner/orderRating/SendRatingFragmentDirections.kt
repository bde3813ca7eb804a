/*
 * Builds the navigation action to the order rating screen. The order id goes into the arguments
 * bundle under the key "order_id".
 */
package com.velvinor.partner.orderRating

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

public object SendRatingFragmentDirections {
  public data class ActionToOrderRating(
    public val orderId: Int = -1,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ToOrderRating

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("order_id", this.orderId)
      return result
    }
  }
}
