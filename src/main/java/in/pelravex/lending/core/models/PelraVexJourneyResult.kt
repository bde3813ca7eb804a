/*
 * Holds a result code, screen and optional message. Gson can read it from JSON, and it can pass
 * through Android Bundles as a Parcelable.
 */
package `in`.pelravex.lending.core.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PelraVexJourneyResult(
    @SerializedName("resultCode")
    val resultCode: String,
    @SerializedName("screen")
    val screen: String,
    @SerializedName("message")
    val message: String?
) : Parcelable {
    class PelraVexJourneyResultCreator : Parcelable.Creator<PelraVexJourneyResult> {
        /**
         * Reads the fields in the order writeToParcel writes them; the !! calls throw if
         * resultCode or screen come back null, while message may be null.
         */
        override fun createFromParcel(source: Parcel) =
            PelraVexJourneyResult(
                source.readString()!!,
                source.readString()!!,
                source.readString()
            )

        override fun newArray(size: Int): Array<PelraVexJourneyResult?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultCode)
        parcel.writeString(screen)
        parcel.writeString(message)
    }

    companion object {
        /**
         * JvmField makes CREATOR the static field Android reads to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PelraVexJourneyResult> = PelraVexJourneyResultCreator()
    }
}
