/*
 * Holds nullable entity and link ids and implements Parcelable by hand, so the pair can be carried
 * in an Intent or Bundle.
 */
package `in`.pelravex.bankconnect.payloads

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class PelravexOnSuccessPayload(
    val entityId: String?,
    val linkId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order, entityId then linkId, must match the read order in createFromParcel, or the
     * two values arrive swapped. writeString accepts null, so null ids survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(entityId)
        writeString(linkId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PelravexOnSuccessPayload> {
            override fun createFromParcel(parcel: Parcel): PelravexOnSuccessPayload =
                PelravexOnSuccessPayload(
                    entityId = parcel.readString(),
                    linkId = parcel.readString()
                )

            override fun newArray(size: Int): Array<PelravexOnSuccessPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
