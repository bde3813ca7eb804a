/*
 * Builds the navigation actions that leave the flash sale screen. Each nested data class pairs one
 * navigation action id with a Bundle of its arguments. A caller creates one with the values it
 * wants and passes it where androidx NavDirections are accepted. Any constructor argument left out
 * falls back to its default, and that default is still written into the bundle.
 */
package com.velvinor.partner.feature_flash_sale

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.ocd.salesbee.R
import com.velvinor.partner.catalogue.CatalogueArgument

import java.io.Serializable

class FlashSaleFragmentDirections {
    /**
     * Opens the cart for one product, sent under the key product_id; productId is -1 when no
     * product is given.
     */
    data class ActionFlashSaleToCart(val productId: Int = -1) : NavDirections {
        override fun getActionId(): Int = R.id.action_flashSaleToCart

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("product_id", this.productId)
                return result
            }
    }

    /**
     * An unset product (-1), an empty source and the campaign "APP" are the defaults. All three
     * keys are always put in the bundle, so the receiving screen finds these defaults rather than
     * missing keys.
     */
    data class ActionFlashSaleToProductDetails(
        val productId: Int = -1,
        val source: String = "",
        val campaign: String = "APP"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_flashSaleToProductDetails

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("product_id", this.productId)
                result.putString("source", this.source)
                result.putString("campaign", this.campaign)
                return result
            }
    }

    data class ActionToCatalogue(
        val catalogueArgument: CatalogueArgument? = null,
        val focusSearch: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_ToCatalogue

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The type test looks at the CatalogueArgument class, not at the value, so one
                // branch is always taken for every instance. A null catalogueArgument still stores
                // null under catalogue_argument. A class that is neither Parcelable nor
                // Serializable writes no catalogue_argument key at all.
                if (Parcelable::class.java.isAssignableFrom(CatalogueArgument::class.java)) {
                    result.putParcelable("catalogue_argument", this.catalogueArgument as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CatalogueArgument::class.java)) {
                    result.putSerializable("catalogue_argument",
                            this.catalogueArgument as Serializable?)
                }
                result.putBoolean("focus_search", this.focusSearch)
                return result
            }
    }

    /**
     * Goes to home. Note that the review flag's key is spelled showInAppReview, not in snake_case
     * like product_id or focus_search, so the reading side must use that exact key.
     */
    data class ActionToHome(
        val source: String = "",
        val campaign: String = "APP",
        val showInAppReview: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_ToHome

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("source", this.source)
                result.putString("campaign", this.campaign)
                result.putBoolean("showInAppReview", this.showInAppReview)
                return result
            }
    }
}
