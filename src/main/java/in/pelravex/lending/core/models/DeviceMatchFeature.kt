/*
 * Carries an optional email and name and a required phone through an Android Parcel. writeToParcel
 * and DeviceMatchFeatureCreator must use the same field order.
 */
package `in`.pelravex.lending.core.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeviceMatchFeature(
    val email: String?,
    val name: String?,
    val phone: String
) : Parcelable {
    class DeviceMatchFeatureCreator : Parcelable.Creator<DeviceMatchFeature> {
        /**
         * Reads email, name and phone in the order they were written; the !! throws if the phone
         * slot holds null.
         */
        override fun createFromParcel(source: Parcel) =
            DeviceMatchFeature(source.readString(), source.readString(), source.readString()!!)

        override fun newArray(size: Int): Array<DeviceMatchFeature?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(phone)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceMatchFeature> = DeviceMatchFeatureCreator()
    }
}
