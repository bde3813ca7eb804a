/*
 * Builds the action to the addresses screen, with the cart value and items under cart_value and
 * cart_items, the same keys that CheckoutNavigationArgs.fromBundle reads.
 */
package com.velvinor.partner.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

class CheckoutNavigationDirections {
	data class ActionToAddressesFragment(val cartValue: Float = 0.0f, val cartItems: String = " ") : NavDirections {
		override fun getActionId(): Int = R.id.action_toAddressesFragment

		override fun getArguments(): Bundle {
				// Both values are always written, so even the defaults 0 and " " reach the target.
				val result = Bundle()
				result.putFloat("cart_value", this.cartValue)
				result.putString("cart_items", this.cartItems)
				return result
			}
	}

	companion object {
		fun actionToAddressesFragment(cartValue: Float = 0.0f, cartItems: String = " "): NavDirections =
			ActionToAddressesFragment(cartValue, cartItems)
	}
}
