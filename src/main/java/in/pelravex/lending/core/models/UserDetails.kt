/*
 * Gson-mapped user profile holding identity, contact and financial fields plus a list of
 * BureauScore entries. Address, marital status, salary, work experience and the Experian score are
 * nullable, so readers must handle their absence. Date of birth stays a raw string, and gender and
 * marital status stay integer codes. Gender is turned into a label only through genderString.
 */
package `in`.pelravex.lending.core.models

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UserDetails(
    @Expose
    @SerializedName("userID")
    val userID: String,

    @Expose
    @SerializedName("email")
    val email: String,

    @Expose
    @SerializedName("mobile")
    val mobile: String,

    @Expose
    @SerializedName("name")
    val name: String,

    @Expose
    @SerializedName("currentAddress")
    val currentAddress: String?,

    @Expose
    @SerializedName("dob")
    val dob: String,

    @Expose
    @SerializedName("gender")
    val gender: Int,

    @Expose
    @SerializedName("maritalStatus")
    val maritalStatus: Int?,

    @Expose
    @SerializedName("pincode")
    val pincode: String,

    @Expose
    @SerializedName("salary")
    val salary: Double?,

    @Expose
    @SerializedName("workExperience")
    val workExperience: String?,

    @Expose
    @SerializedName("experianScore")
    val experianScore: Int?,

    @Expose
    @SerializedName("bureauScores")
    val bureauScores: List<BureauScore>
) {
    /**
     * Only code 1 yields "Male"; every other value, including 0 or an unknown code, yields
     * "Female".
     */
    val genderString: String
        get() = if (gender == 1) "Male" else "Female"

}
