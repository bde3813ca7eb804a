/*
 * Reads the inventory fragment's optional ShopInventoryArguments out of a navigation Bundle. If
 * the "inventory_arguments" key is absent, fromBundle yields args holding null.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ShopInventoryNavigationArgs @JvmOverloads constructor(
    val inventoryArguments: ShopInventoryArguments? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopInventoryNavigationArgs {
            // The class loader is set so that parcelled ShopInventoryArguments subclasses can be
            // unmarshalled when get is called.
            bundle.setClassLoader(ShopInventoryNavigationArgs::class.java.classLoader)
            val __inventoryArguments : ShopInventoryArguments?
            if (bundle.containsKey("inventory_arguments")) {
                if (!Parcelable::class.java.isAssignableFrom(ShopInventoryArguments::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ShopInventoryArguments::class.java)) {
                    throw UnsupportedOperationException(ShopInventoryArguments::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null yields null; a value of any other type throws ClassCastException.
                __inventoryArguments = bundle.get("inventory_arguments") as ShopInventoryArguments?
            } else {
                __inventoryArguments = null
            }
            return ShopInventoryNavigationArgs(__inventoryArguments)
        }
    }

}
