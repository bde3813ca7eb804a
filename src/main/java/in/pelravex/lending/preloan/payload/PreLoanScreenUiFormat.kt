/*
 * Top level of the pre-loan screen payload: Gson reads title, subTitle and an ordered list of
 * Section objects, each holding its own Field list.
 */
package `in`.pelravex.lending.preloan.payload

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PreLoanScreenUiFormat(
    @SerializedName("sections")
    @Expose
    val sections: List<Section>,
    @SerializedName("subTitle")
    @Expose
    val subTitle: String,
    @SerializedName("title")
    @Expose
    val title: String
)
