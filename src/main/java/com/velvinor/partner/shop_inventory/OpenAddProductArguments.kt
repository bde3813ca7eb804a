/*
 * Carries a required category id and an optional product id as Parcelable arguments. writeToParcel
 * writes two strings and Creator reads them back in the same order, so the two must change
 * together. Equality and hashing use both fields.
 */
package com.velvinor.partner.shop_inventory

import android.os.Parcel
import android.os.Parcelable

class OpenAddProductArguments(
    val categoryId: String,
    val productId: String?,
) : ShopInventoryArguments(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match createFromParcel: categoryId first, then productId, which may
        // be null.
        parcel.writeString(categoryId)
        parcel.writeString(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenAddProductArguments) return false

        if (categoryId != other.categoryId) return false
        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        // A null productId contributes 0, so equal instances with no product id hash alike.
        result = 31 * result + (productId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpenAddProductArguments(categoryId=$categoryId, productId=$productId)"
    }

    class Creator : Parcelable.Creator<OpenAddProductArguments> {
        override fun createFromParcel(parcel: Parcel): OpenAddProductArguments {
            // The `!!` requires the first string to be non-null; a null there throws
            // NullPointerException.
            return OpenAddProductArguments(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<OpenAddProductArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenAddProductArguments> = Creator()
    }

}
