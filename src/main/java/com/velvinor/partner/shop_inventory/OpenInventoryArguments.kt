/*
 * A stateless singleton that parcels as one int marker. Creator reads and discards that marker and
 * returns the same object, so unparcelling never creates a second instance.
 */
package com.velvinor.partner.shop_inventory

import android.os.Parcel
import android.os.Parcelable

object OpenInventoryArguments : ShopInventoryArguments(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OpenInventoryArguments> = Creator()

    class Creator : Parcelable.Creator<OpenInventoryArguments> {
        override fun createFromParcel(parcel: Parcel): OpenInventoryArguments {
            // This read consumes the int written by writeToParcel, keeping the parcel position
            // aligned.
            parcel.readInt()
            return OpenInventoryArguments
        }

        override fun newArray(size: Int): Array<OpenInventoryArguments?> {
            return arrayOfNulls(size)
        }
    }

}
