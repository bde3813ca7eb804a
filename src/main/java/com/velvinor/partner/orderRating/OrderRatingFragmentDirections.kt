/*
 * Directions for the send-rating action. ActionToSendRating carries one int, showInAppReview,
 * which defaults to -1 and is put into the Bundle under that same key.
 */
package com.velvinor.partner.orderRating

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

class OrderRatingFragmentDirections private constructor() {
  data class ActionToSendRating(
    val showInAppReview: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ToSendRating

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("showInAppReview", this.showInAppReview)
      return result
    }
  }
}
