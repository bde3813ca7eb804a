/*
 * Carries a promotion's id and notification type between Android components as a Parcelable.
 * writeToParcel and CREATOR must stay in step: the int id is written first, then the type as its
 * enum name, and both are read back in that order.
 */
package com.velvinor.partner.promotion

import android.os.Parcel
import android.os.Parcelable
import com.velvinor.partner.domain.PromotionNotification

class PromotionDetails(
    val id: Int,
    val type: PromotionNotification.Type
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionDetails) return false

        if (id != other.id) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Mixes id with the type's hash using multiplier 31, in line with equals, which compares
     * exactly these two fields.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotionDetails(id=$id, type=$type)"
    }

    override fun writeToParcel(out: Parcel, position: Int) {
        out.writeInt(id)
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionDetails> =
            object : Parcelable.Creator<PromotionDetails> {
                // Throws NullPointerException if the string read is null, and
                // IllegalArgumentException if it names no PromotionNotification.Type constant.
                override fun createFromParcel(source: Parcel): PromotionDetails {
                    return PromotionDetails(
                        source.readInt(),
                        PromotionNotification.Type.valueOf(source.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<PromotionDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
