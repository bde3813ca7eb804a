/*
 * Groups form fields under one section heading; Gson fills fields, section and sectionDesc from
 * the matching JSON keys and keeps the array order in fields.
 */
package `in`.pelravex.lending.preloan.payload

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Section(
    @SerializedName("fields")
    @Expose
    val fields: List<Field>,
    @SerializedName("section")
    @Expose
    val section: String,
    @SerializedName("sectionDesc")
    @Expose
    val sectionDesc: String
)
