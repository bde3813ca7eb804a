/*
 * Holds the bank and branch returned for an IFSC lookup.
 */
package `in`.pelravex.lending.esign.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The bank and branch of an IFSC. */
@Keep
class BankDetails(
    @Expose @SerializedName("bank") private val bankName: String?,
    @Expose @SerializedName("branch") private val branchName: String?
) {
    /**
     * Gives an empty string when the JSON had no bank, so callers never get null.
     */
    fun bankName(): String = bankName.orEmpty()

    fun branchName(): String = branchName.orEmpty()
}
