/*
 * Builds the navigation directions from the cart screen to the catalogue, checkout and
 * product-details destinations. The companion factories only forward their arguments to matching
 * NavDirections classes. Each class pairs a fixed action id with a Bundle built from its fields
 * under fixed string keys. Each class also compares and hashes by those fields, so two directions
 * with the same arguments are interchangeable.
 */
package com.velvinor.partner.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import com.velvinor.partner.catalogue.CatalogueArgument
import java.io.Serializable

class CartFragmentDirections {
    companion object {
        /**
         * A null argument is still written to the bundle under the catalogue key, as an explicit
         * null.
         */
        fun actionCartToCatalogue(catalogueArgument: CatalogueArgument? = null) = ActionCartToCatalogue(
            catalogueArgument
        )

        /**
         * The cartItems default is a single space, not an empty string, and both ids default to
         * -1.
         */
        fun actionCartToCheckout(cartValue: Float = 0F, cartItems: String = " ", openChildFragmentId: Int = -1, requestId: Int = -1) = ActionCartToCheckout(
            cartValue,
            cartItems,
            openChildFragmentId,
            requestId
        )

        /**
         * A productId of -1 means no product was chosen; campaign falls back to "APP" when the
         * caller gives none.
         */
        fun actionCartToProductDetails(productId: Int = -1, source: String = "", campaign: String = "APP") = ActionCartToProductDetails(
            productId,
            source,
            campaign
        )
    }

    /**
     * Field names and bundle keys must stay in step with what the destination reads: productId
     * travels as "product_id".
     */
    class ActionCartToProductDetails(
        val productId: Int = -1,
        val source: String = "",
        val campaign: String = "APP"
    ) : NavDirections {
        override fun getActionId() = R.id.action_cartToProductDetails

        override fun getArguments(): Bundle {
            return Bundle().also {
                it.putInt("product_id", this.productId)
                it.putString("source", this.source)
                it.putString("campaign", this.campaign)
            }
        }

        /**
         * Folds the fields with multiplier 31 in declaration order; for productId 5 and an empty
         * source (hash 0) the running value is 31*5+0 = 155 before campaign is mixed in.
         */
        override fun hashCode(): Int {
            var result = productId
            result = 31 * result + source.hashCode()
            result = 31 * result + campaign.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionCartToProductDetails) return false
            if (productId != other.productId) return false
            if (source != other.source) return false
            if (campaign != other.campaign) return false
            return true
        }

        override fun toString(): String {
            return "ActionCartToProductDetails(productId=$productId, source=$source, campaign=$campaign)"
        }
    }

    /**
     * Carries the cart total and the serialized cart items string into checkout, plus two ids that
     * default to -1.
     */
    class ActionCartToCheckout(
        val cartValue: Float = 0F,
        val cartItems: String = " ",
        val openChildFragmentId: Int = -1,
        val requestId: Int = -1
    ) : NavDirections {
        override fun getActionId() = R.id.action_cartToCheckout

        /**
         * The keys here are snake_case versions of the field names; renaming one side without the
         * other drops that value on the receiving end.
         */
        override fun getArguments(): Bundle {
            return Bundle().also {
                it.putFloat("cart_value", this.cartValue)
                it.putString("cart_items", this.cartItems)
                it.putInt("open_child_fragment_id", this.openChildFragmentId)
                it.putInt("request_id", this.requestId)
            }
        }

        /**
         * Uses the same 31-based fold, starting from the float's own hashCode so that equal values
         * hash alike.
         */
        override fun hashCode(): Int {
            var result = cartValue.hashCode()
            result = 31 * result + cartItems.hashCode()
            result = 31 * result + openChildFragmentId
            result = 31 * result + requestId
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionCartToCheckout) return false
            if (cartValue != other.cartValue) return false
            if (cartItems != other.cartItems) return false
            if (openChildFragmentId != other.openChildFragmentId) return false
            if (requestId != other.requestId) return false
            return true
        }

        override fun toString(): String {
            return "ActionCartToCheckout(cartValue=$cartValue, cartItems=$cartItems, openChildFragmentId=$openChildFragmentId, requestId=$requestId)"
        }
    }

    /**
     * The only argument is optional, so both equality and hashing treat null as a valid value.
     */
    class ActionCartToCatalogue(
        val catalogueArgument: CatalogueArgument? = null
    ) : NavDirections {
        override fun getActionId() = R.id.action_cartToCatalogue

        override fun getArguments(): Bundle {
            return Bundle().also {
                // Decides at runtime how to store the argument by checking which marker interface
                // CatalogueArgument implements, with Parcelable tried first. If the class
                // implements neither, the bundle is returned without the catalogue key.
                if (Parcelable::class.java.isAssignableFrom(CatalogueArgument::class.java)) {
                    it.putParcelable("catalogue_argument", catalogueArgument as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CatalogueArgument::class.java)) {
                    it.putSerializable("catalogue_argument", catalogueArgument as Serializable?)
                }
            }
        }

        /**
         * A null argument hashes to 0.
         */
        override fun hashCode(): Int {
            var result = catalogueArgument?.hashCode() ?: 0
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionCartToCatalogue) return false
            if (catalogueArgument != other.catalogueArgument) return false
            return true
        }

        override fun toString(): String {
            return "ActionCartToCatalogue(catalogueArgument=$catalogueArgument)"
        }
    }
}
