/*
 * A Parcelable enum of task types. writeToParcel writes the ordinal, and createFromParcel reads it
 * back as an index into values().
 */
package in.torvenor.sdk.kyc.nativeflow;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Enum Task Type
 */
public enum TorvenorTaskType implements Parcelable {
    OFFLINE_KYC,
    E_AADHAAR,
    ID_ANALYSIS,
    SELFIE,
    QRCODE_AADHAR;

    /**
     * {@link Creator} instance.
     */
    public static final Creator<TorvenorTaskType> CREATOR = new Creator<TorvenorTaskType>() {
        @Override
        public TorvenorTaskType createFromParcel(Parcel source) {
            // The ordinal is what gets stored, so reordering or inserting constants changes how
            // earlier parcels decode. An out-of-range int throws ArrayIndexOutOfBoundsException.
            return TorvenorTaskType.values()[source.readInt()];
        }

        @Override
        public TorvenorTaskType[] newArray(int source) {
            return new TorvenorTaskType[source];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
