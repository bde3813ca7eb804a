/*
 * A Parcelable enum of ID document types. writeToParcel writes the ordinal, and createFromParcel
 * reads it back as an index into values().
 */
package in.torvenor.sdk.kyc.nativeflow;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Enum Torvenor ID Card Type
 */
public enum TorvenorIDCardType implements Parcelable {
    PAN,
    PASSPORT,
    DRIVING_LICENSE,
    VOTER_ID;

    /**
     * {@link Creator} instance.
     */
    public static final Creator<TorvenorIDCardType> CREATOR = new Creator<TorvenorIDCardType>() {
        @Override
        public TorvenorIDCardType createFromParcel(Parcel source) {
            // The ordinal is what gets stored, so reordering or inserting constants changes how
            // earlier parcels decode. An out-of-range int throws ArrayIndexOutOfBoundsException.
            return TorvenorIDCardType.values()[source.readInt()];
        }

        @Override
        public TorvenorIDCardType[] newArray(int source) {
            return new TorvenorIDCardType[source];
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
