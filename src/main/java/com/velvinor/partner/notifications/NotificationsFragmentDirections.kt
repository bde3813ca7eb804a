/*
 * Defines the navigation actions that lead away from the notifications screen. Each nested data
 * class pairs a fixed action id with its arguments, and getArguments builds a new Bundle on every
 * call. Callers create an instance with the fields they need and hand it to navigation, which
 * reads both methods. Fields that are not set keep their defaults, so the Bundle always holds
 * every key.
 */
package com.velvinor.partner.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import com.velvinor.partner.promotion.PromotionDetails
import java.io.Serializable

/**
 * The private constructor leaves this class as a namespace for the nested action types only.
 */
class NotificationsFragmentDirections private constructor() {
  data class ActionNotificationsToCart(val productId: Int = -1) : NavDirections {

    override fun getActionId(): Int = R.id.action_notificationsToCart

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The destination reads its values by these exact keys, so a key renamed only here
            // leaves the destination without that value.
            result.putInt("product_id", this.productId)
            return result
        }
  }

  data class ActionNotificationToCheckout(
    val openChildFragmentId: Int = -1,
    val cartValue: Float = 0F,
    val cartItems: String = " ",
    val requestId: Int = -1
  ) : NavDirections {

    override fun getActionId(): Int = R.id.action_notificationToCheckout

    /**
     * All four keys are always written, so an unset field reaches the destination as its default,
     * such as -1 or 0F.
     */
    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("open_child_fragment_id", this.openChildFragmentId)
            result.putFloat("cart_value", this.cartValue)
            result.putString("cart_items", this.cartItems)
            result.putInt("request_id", this.requestId)
            return result
        }
  }

  data class ActionNotificationToOrders(val openChildFragmentId: Int = -1) : NavDirections {

    override fun getActionId(): Int = R.id.action_notificationToOrders

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("open_child_fragment_id", this.openChildFragmentId)
            return result
        }
  }

  data class ActionNotificationToProductDetails(
    val productId: Int = -1,
    val source: String = "",
    val campaign: String = "APP"
  ) : NavDirections {

    override fun getActionId(): Int = R.id.action_notificationToProductDetails

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("product_id", this.productId)
            result.putString("source", this.source)
            result.putString("campaign", this.campaign)
            return result
        }
  }

  data class ActionNotificationsToPromotion(
    val promotionDetails: PromotionDetails
  ) : NavDirections {

    override fun getActionId(): Int = R.id.action_notificationsToPromotion

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is made on the class rather than the instance, so the same branch runs on
            // every call. Parcelable is tested first, so a type that implements both interfaces is
            // stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(PromotionDetails::class.java)) {
                result.putParcelable("promotion_details", this.promotionDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PromotionDetails::class.java)) {
                result.putSerializable("promotion_details", this.promotionDetails as Serializable)
            } else {
                // Reached only when PromotionDetails implements neither interface, in which case
                // every call throws.
                throw UnsupportedOperationException(PromotionDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
  }
}
