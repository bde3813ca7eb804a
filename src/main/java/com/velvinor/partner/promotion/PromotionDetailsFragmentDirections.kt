/*
 * Builds the navigation actions that leave the promotion details screen: each data class pairs a
 * fixed action id with a Bundle of its arguments, and the companion's factories return them as
 * NavDirections, as the private outer constructor leaves no other entry.
 */
package com.velvinor.partner.promotion

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import com.velvinor.partner.catalogue.CatalogueArgument
import java.io.Serializable

class PromotionDetailsFragmentDirections private constructor() {
  data class ActionPromotionToCatalogue(
    val catalogueArgument: CatalogueArgument? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_promotionToCatalogue

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The argument type is checked by reflection on each call: Parcelable wins, Serializable
        // is the fallback, and if it is neither the bundle stays empty; a null argument is still
        // stored under the key.
        if (Parcelable::class.java.isAssignableFrom(CatalogueArgument::class.java)) {
          result.putParcelable("catalogue_argument", this.catalogueArgument as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueArgument::class.java)) {
          result.putSerializable("catalogue_argument", this.catalogueArgument as Serializable?)
        }
        return result
    }
  }

  data class ActionPromotionToProductDetails(
    val productId: Int = -1,
    val source: String = "",
    val campaign: String = "APP"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_promotionToProductDetails

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Every value is written, defaults included, so an argument-less call sends -1, an empty
        // source and APP.
        result.putInt("product_id", this.productId)
        result.putString("source", this.source)
        result.putString("campaign", this.campaign)
        return result
    }
  }

  companion object {
    fun actionPromotionToCatalogue(category: CatalogueArgument? = null): NavDirections =
      ActionPromotionToCatalogue(category)

    fun actionPromotionToProductDetails(
      productId: Int = -1,
      source: String = "",
      campaign: String = "APP"
    ): NavDirections = ActionPromotionToProductDetails(productId, source, campaign)
  }
}
