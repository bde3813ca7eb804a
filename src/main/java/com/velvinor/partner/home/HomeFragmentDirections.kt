/*
 * Builds the navigation requests that leave the home screen, one nested class per destination.
 * Each class pairs a fixed action id with its arguments and writes those arguments into a fresh
 * Bundle under fixed string keys whenever getArguments is called. Instances are immutable value
 * objects: equals, hashCode and toString cover every constructor field, so two requests with the
 * same destination and arguments compare equal. The outer class only groups the nested classes and
 * cannot be instantiated.
 */
package com.velvinor.partner.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import com.velvinor.partner.catalogue.CatalogueArgument
import java.io.Serializable

class HomeFragmentDirections private constructor() {

  /**
   * Every parameter has a default, so a caller may pass only productId, and the receiver still
   * gets all three keys, with campaign set to "APP" when omitted.
   */
  class ActionHomeToProductDetails(
      val productId: Int = -1,
      val source: String = "",
      val campaign: String = "APP"
  ) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // These key strings must match the argument names declared for the destination, because
        // that is how the receiving side looks them up.
        result.putInt("product_id", this.productId)
        result.putString("source", this.source)
        result.putString("campaign", this.campaign)
        return result
      }

    override fun getActionId(): Int = R.id.action_homeToProductDetails

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionHomeToProductDetails) {
        return false
      }
      val otherArgs = other
      return this.productId == otherArgs.productId && 
          this.source == otherArgs.source &&
          this.campaign == otherArgs.campaign &&  
          true
    }

    override fun hashCode(): Int {
      // Uses the usual 31-multiplier fold. For productId 5 with string hashes s and c, the result
      // is 31*(155+s)+c = 4805+31s+c, and Int overflow simply wraps.
      var result = this.productId
      result = 31 * result + this.source.hashCode()
      result = 31 * result + this.campaign.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionHomeToProductDetails(productId=${this.productId}, source=${this.source}, campaign=${this.campaign})"
    }
  }

  class ActionHomeToCart(
      val productId: Int = -1
  ) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("product_id", this.productId)
        return result
      }

    override fun getActionId(): Int = R.id.action_homeToCart

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionHomeToCart) {
        return false
      }
      val otherArgs = other
      return this.productId == otherArgs.productId &&  
          true
    }

    /**
     * The id alone is the hash, which agrees with equals because productId is the only compared
     * field.
     */
    override fun hashCode(): Int = this.productId

    override fun toString(): String {
      return "ActionHomeToCart(productId=${this.productId})"
    }
  }

  class ActionHomeToCatalogue(
      val catalogueArgument: CatalogueArgument? = null,
      val focusSearch: Boolean = false
  ) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the value, so a null catalogueArgument is
        // still written under its key. If CatalogueArgument were neither Parcelable nor
        // Serializable, no key would be written at all.
        if (Parcelable::class.java.isAssignableFrom(CatalogueArgument::class.java)) {
          result.putParcelable("catalogue_argument", this.catalogueArgument as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueArgument::class.java)) {
          result.putSerializable("catalogue_argument", this.catalogueArgument as Serializable?)
        }
        // focus_search is always written, even when it is false.
        result.putBoolean("focus_search", this.focusSearch)
        return result
      }

    override fun getActionId(): Int = R.id.action_homeToCatalogue

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionHomeToCatalogue) {
        return false
      }
      val otherArgs = other
      return this.catalogueArgument == otherArgs.catalogueArgument && 
          this.focusSearch == otherArgs.focusSearch &&  
          true
    }

    override fun hashCode(): Int {
      // A null argument contributes 0. For example, a null argument with focusSearch true gives
      // 31*0+1 = 1.
      var result = this.catalogueArgument?.hashCode() ?: 0
      result = 31 * result + (if (this.focusSearch) 1 else 0)
      return result
    }

    override fun toString(): String {
      return "ActionHomeToCatalogue(catalogueArgument=${this.catalogueArgument}, focusSearch=${this.focusSearch})"
    }
  }

  /**
   * The -1 default is passed through unchanged, so the receiver gets -1 when no child fragment id
   * is given.
   */
  class ActionHomeToNotifications(
      val openChildFragmentId: Int = -1,
  ) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("open_child_fragment_id", this.openChildFragmentId)
        return result
      }

    override fun getActionId(): Int = R.id.action_homeToNotifications

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionHomeToNotifications) {
        return false
      }
      val otherArgs = other
      return this.openChildFragmentId == otherArgs.openChildFragmentId && 
          true
    }

    override fun hashCode(): Int = this.openChildFragmentId

    override fun toString(): String {
      return "ActionHomeToNotifications(openChildFragmentId=${this.openChildFragmentId})"
    }
  }

  /**
   * Unlike the other actions, promotionId has no default, so every caller must supply one.
   */
  class ActionHomeToPromotionLandingPage(
    val promotionId: Int
  ) : NavDirections {
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("promotion_id", this.promotionId)
        return result
      }

    /**
     * Each action id is a generated resource constant, so renaming the action in the navigation
     * graph changes this reference.
     */
    override fun getActionId(): Int = R.id.action_homeToPromotionLandingPage

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionHomeToPromotionLandingPage) {
        return false
      }
      val otherArgs = other
      return this.promotionId == otherArgs.promotionId &&  
          true
    }

    override fun hashCode(): Int = this.promotionId

    override fun toString(): String {
      return "ActionHomeToPromotionLandingPage(promotionId=${this.promotionId})"
    }
  }
}
