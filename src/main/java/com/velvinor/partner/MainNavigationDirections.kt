/*
 * Builds NavDirections objects, each pairing one navigation action id with a Bundle of its
 * arguments for NavController.navigate. Each data class holds typed arguments, many with defaults,
 * and getArguments writes them under fixed string keys that the receiving destination must read
 * back with the same key and type. Custom argument classes go into the Bundle as Parcelable when
 * the class implements it, otherwise as Serializable. The outer class has a private constructor,
 * so it serves only to group the action classes.
 */
package com.velvinor.partner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import com.velvinor.partner.catalogue.CatalogueArgument
import com.velvinor.partner.shop.PartnerDukaanArguments
import com.velvinor.partner.shop_inventory.ShopInventoryArguments
import java.io.Serializable

internal class MainNavigationDirections private constructor() {
  data class ActionToHome(
    val showInAppReview: Boolean = false,
    val source: String = "",
    val campaign: String = "APP"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ToHome

    /**
     * Calling ActionToHome() with no arguments sends showInAppReview false and campaign "APP".
     */
    override fun getArguments(): Bundle = Bundle().apply {
        this.putBoolean("showInAppReview", this@ActionToHome.showInAppReview)
        this.putString("source", this@ActionToHome.source)
        this.putString("campaign", this@ActionToHome.campaign)
      }
  }

  data class ActionHomeToPartnerDukan(
    val dukaanArguments: PartnerDukaanArguments
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeToPartnerDukan

    override fun getArguments(): Bundle = Bundle().apply {
        // The check runs against the declared class, not the instance, so the branch taken is
        // fixed per argument type. Parcelable is tested first, so a class implementing both
        // interfaces is parcelled.
        if (Parcelable::class.java.isAssignableFrom(PartnerDukaanArguments::class.java)) {
          this.putParcelable("dukaan_arguments", this@ActionHomeToPartnerDukan.dukaanArguments as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartnerDukaanArguments::class.java)) {
          this.putSerializable("dukaan_arguments", this@ActionHomeToPartnerDukan.dukaanArguments as
              Serializable)
        } else {
          // Reached only when the argument type implements neither interface. The exception is
          // thrown when the arguments are built, not when the action object is created.
          throw UnsupportedOperationException(PartnerDukaanArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  data class ActionOrdersToChallans(
    val orderId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ordersToChallans

    override fun getArguments(): Bundle = Bundle().apply {
        // ActionToPaymentActivity uses the same "order_id" key but stores a String there, so each
        // receiving destination must read the type its own action writes.
        this.putInt("order_id", this@ActionOrdersToChallans.orderId)
      }
  }

  data class ActionToCatalogue(
    val catalogueArgument: CatalogueArgument? = null,
    val focusSearch: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ToCatalogue

    override fun getArguments(): Bundle = Bundle().apply {
        // The casts are nullable, so a null catalogueArgument is still stored under its key. There
        // is no else branch here, so for a type that implements neither interface the key is left
        // out and only focus_search is set.
        if (Parcelable::class.java.isAssignableFrom(CatalogueArgument::class.java)) {
          this.putParcelable("catalogue_argument", this@ActionToCatalogue.catalogueArgument as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CatalogueArgument::class.java)) {
          this.putSerializable("catalogue_argument", this@ActionToCatalogue.catalogueArgument as
              Serializable?)
        }
        this.putBoolean("focus_search", this@ActionToCatalogue.focusSearch)
      }
  }

  data class ActionToOrderRating(
    val orderId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_ToOrderRating

    override fun getArguments(): Bundle = Bundle().apply {
        // With the default, the destination receives -1 under "order_id" when the caller gives no
        // order.
        this.putInt("order_id", this@ActionToOrderRating.orderId)
      }
  }

  data class ActionToOrders(
    val openChildFragmentId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_toOrders

    override fun getArguments(): Bundle = Bundle().apply {
        // The default -1 is sent under "open_child_fragment_id" whenever the caller passes no
        // value.
        this.putInt("open_child_fragment_id", this@ActionToOrders.openChildFragmentId)
      }
  }

  data class ActionToPaymentActivity(
    val orderId: String? = null,
    val openChildFragmentId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_toPaymentActivity

    override fun getArguments(): Bundle = Bundle().apply {
        // putString accepts null, so a missing orderId still puts the key into the Bundle with a
        // null value.
        this.putString("order_id", this@ActionToPaymentActivity.orderId)
        this.putInt("open_child_fragment_id", this@ActionToPaymentActivity.openChildFragmentId)
      }
  }

  data class ActionToProfile(
    val openChildFragmentId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_toProfile

    override fun getArguments(): Bundle = Bundle().apply {
        this.putInt("open_child_fragment_id", this@ActionToProfile.openChildFragmentId)
      }
  }

  data class ActionToShopInventory(
    val inventoryArguments: ShopInventoryArguments
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_toShopInventory

    override fun getArguments(): Bundle = Bundle().apply {
        // Same Parcelable-then-Serializable choice as the shop action, with the same exception
        // when neither applies.
        if (Parcelable::class.java.isAssignableFrom(ShopInventoryArguments::class.java)) {
          this.putParcelable("inventory_arguments", this@ActionToShopInventory.inventoryArguments as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShopInventoryArguments::class.java)) {
          this.putSerializable("inventory_arguments", this@ActionToShopInventory.inventoryArguments
              as Serializable)
        } else {
          throw UnsupportedOperationException(ShopInventoryArguments::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }
}
