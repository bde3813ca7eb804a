/*
 * Builds the navigation action that takes a chosen DukaanProductCategory and an optional product
 * id to the product list screen. The action id comes from R, and the arguments Bundle holds the
 * category under "category" and the id under "product_id". Equality and hashing cover both values,
 * so two directions with equal arguments compare equal.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import java.io.Serializable

internal class SelectProductCategoryFragmentDirections private constructor() {
  class ActionToProductListFragment(
    val category: DukaanProductCategory,
    val productId: String?,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_toProductListFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The category is stored as Parcelable if its class implements it, otherwise as
        // Serializable; if neither applies, building the arguments throws.
        if (Parcelable::class.java.isAssignableFrom(DukaanProductCategory::class.java)) {
          result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DukaanProductCategory::class.java)) {
          result.putSerializable("category", this.category as Serializable)
        } else {
          throw UnsupportedOperationException(DukaanProductCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null productId is still written, so the receiver sees the key present with a null
        // value.
        result.putString("product_id", this.productId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ActionToProductListFragment

      if (category != other.category) return false
      if (productId != other.productId) return false

      return true
    }

    override fun hashCode(): Int {
      var result = category.hashCode()
      result = 31 * result + (productId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionToProductListFragment(category=$category, productId=$productId)"
    }
  }
}
