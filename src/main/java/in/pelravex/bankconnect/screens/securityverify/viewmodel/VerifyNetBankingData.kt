/*
 * Carries a verification step and the text entered for it between fragments as a Parcelable,
 * writing the step by its enum name and then the text, and reading both back in that same order.
 */
package `in`.pelravex.bankconnect.screens.securityverify.viewmodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import `in`.pelravex.bankconnect.utils.VerificationStep

@Keep
data class VerifyNetBankingData(
    val verificationStep: VerificationStep,
    val enteredText: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VerifyNetBankingData> {
        override fun createFromParcel(parcel: Parcel): VerifyNetBankingData {
            // The reads must match writeToParcel's order, step name first and then text; a null
            // string fails the !! check, and a name that no VerificationStep has makes valueOf
            // throw.
            return VerifyNetBankingData(
                VerificationStep.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VerifyNetBankingData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(verificationStep.name)
        parcel.writeString(enteredText)
    }
}
