/*
 * Sealed, parcelable root of the argument variants the inventory fragment switches on.
 */
package com.velvinor.partner.shop_inventory

import android.os.Parcelable

sealed class ShopInventoryArguments: Parcelable
