/*
 * Rebuilds navigation arguments from a Bundle, with a required non-null category and an optional
 * product_id. A missing or null category throws IllegalArgumentException.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import java.io.Serializable

data class ProductListFragmentArgs(
    val category: DukaanProductCategory,
    val productId: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductListFragmentArgs {
      // The class loader is set before any read so the bundle can resolve the app's category class
      // when unparcelling.
      bundle.setClassLoader(ProductListFragmentArgs::class.java.classLoader)
      val __category : DukaanProductCategory?
      if (bundle.containsKey("category")) {
        // This tests the category class, not the stored value, so the branch taken depends only on
        // the type. An unsupported type throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(DukaanProductCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(DukaanProductCategory::class.java)) {
          __category =
              bundle.get("category") as DukaanProductCategory?
        } else {
          throw UnsupportedOperationException(DukaanProductCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      val __productId : String?
      if (bundle.containsKey("product_id")) {
        __productId = bundle.getString("product_id")
      } else {
        __productId = null
      }
      return ProductListFragmentArgs(__category, __productId)
    }
  }
}
