/*
 * Carries a result code, a screen and an optional message, mapped by Gson to same-named JSON keys
 * and passed between Android components as a Parcelable.
 */
package `in`.pelravex.lending.hybrid.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PelraVexJourneyResult(
    @SerializedName("resultCode") val resultCode: String,
    @SerializedName("screen") val screen: String,
    @SerializedName("message") val message: String?
) : Parcelable {

    /**
     * Fields are written in the same order that createFromParcel reads them, so changing only one
     * of the two orders swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultCode)
        parcel.writeString(screen)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PelraVexJourneyResult> {
        /**
         * The !! reads throw on null, so resultCode and screen must be non-null, while message may
         * be null.
         */
        override fun createFromParcel(parcel: Parcel): PelraVexJourneyResult {
            return PelraVexJourneyResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PelraVexJourneyResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PelraVexJourneyResult> = Creator()
    }

}
