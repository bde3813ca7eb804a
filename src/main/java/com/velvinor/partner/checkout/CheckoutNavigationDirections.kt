package com.velvinor.partner.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

class CheckoutNavigationDirections {
	/**
	 * Writes the "cart_value" and "cart_items" keys that CheckoutNavigationArgs.fromBundle reads,
	 * so both values survive the trip.
	 */
	data class ActionToAddressesFragment(val cartValue: Float = 0.0f, val cartItems: String = " ") : NavDirections {
		override val actionId: Int = R.id.action_toAddressesFragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putFloat("cart_value", this.cartValue)
				result.putString("cart_items", this.cartItems)
				return result
			}
	}
}
