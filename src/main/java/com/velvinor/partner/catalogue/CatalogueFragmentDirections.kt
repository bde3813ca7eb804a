/*
 * Creates the two navigation actions leaving the catalogue, to the cart and to product details.
 * Each companion factory builds a private data class whose getArguments writes its fields into a
 * Bundle under fixed keys, which the receiving destination must read.
 */
package com.velvinor.partner.catalogue

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

public class CatalogueFragmentDirections private constructor() {
  /**
   * productId defaults to -1 and is always written, so the cart receives -1 rather than an absent
   * key.
   */
  private data class ActionCatalogueToCart(
    public val productId: Int = -1
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_catalogueToCart

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("product_id", this.productId)
        return result
      }
  }

  /**
   * Defaults are productId -1, empty source and campaign APP; all three always go into the bundle.
   */
  private data class ActionCatalogueToProductDetails(
    public val productId: Int = -1,
    public val source: String = "",
    public val campaign: String = "APP"
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_catalogueToProductDetails

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("product_id", this.productId)
        result.putString("source", this.source)
        result.putString("campaign", this.campaign)
        return result
      }
  }

  public companion object {
    public fun actionCatalogueToCart(productId: Int = -1): NavDirections =
        ActionCatalogueToCart(productId)

    public fun actionCatalogueToProductDetails(
      productId: Int = -1,
      source: String = "",
      campaign: String = "APP",
    ): NavDirections = ActionCatalogueToProductDetails(productId, source, campaign)
  }
}
