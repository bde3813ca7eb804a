/*
 * Builds the navigation actions that leave the checkout screen. Each nested data class pairs an
 * action id with a Bundle of its arguments, and the companion functions return them typed as
 * NavDirections for a NavController to navigate with. The home action carries a source, a campaign
 * and a review flag; the address action carries a single address id.
 */
package com.velvinor.partner.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

class CheckoutFragmentDirections {
    data class ActionCheckoutToHome(
        val source: String = "",
        val campaign: String = "APP",
        val showInAppReview: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_checkoutToHome

        override fun getArguments(): Bundle {
                // Each call builds a new Bundle, so with no arguments it holds source "", campaign
                // "APP" and showInAppReview false.
                val result = Bundle()
                result.putString("source", source)
                result.putString("campaign", campaign)
                result.putBoolean("showInAppReview", showInAppReview)
                return result
            }
    }

    data class ActionCheckoutToEditAddress(val addressId: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_checkoutToEditAddress

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The key is "address_id" with an underscore, unlike the camel-case keys used for
                // home.
                result.putInt("address_id", this.addressId)
                return result
            }
    }

    companion object {
        fun actionCheckoutToHome(
            source: String = "",
            campaign: String = "APP",
            showInAppReview: Boolean = false
        ): NavDirections = ActionCheckoutToHome(source, campaign, showInAppReview)

        fun actionCheckoutToEditAddress(addressId: Int): NavDirections = ActionCheckoutToEditAddress(addressId)
    }
}
