package `in`.pelravex.lending.creditline

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * What the credit-line screen hands back to its caller under "pelravex_result": a result code
 * ("MW500" for a user exit), the screen or reason, a description and the loan it concerns.
 */
@Keep
@Parcelize
data class PelraVexResult(
    val code: String,
    val reason: String,
    val description: String,
    val data: PelraVexData
) : Parcelable

@Keep
@Parcelize
data class PelraVexData(
    val status: String,
    val loanID: String,
    val loanURL: String
) : Parcelable
