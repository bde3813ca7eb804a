/*
 * Holds one form input that Gson parses from JSON, with each property mapped to the JSON key in
 * its SerializedName; it is listed in Section.fields and carries its own ValidationParams.
 */
package `in`.pelravex.lending.preloan.payload

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * fieldValue is the only var and stays null until set after parsing; Gson fills these properties
 * without running the constructor, so an absent JSON key leaves that property null.
 */
@Keep
data class Field(
    @SerializedName("dataType")
    @Expose
    val dataType: String,
    @SerializedName("errorText")
    @Expose
    val errorText: String,
    @SerializedName("inputType")
    @Expose
    val inputType: String,
    @SerializedName("key")
    @Expose
    val key: List<String>,
    @SerializedName("label")
    @Expose
    val label: String,
    @SerializedName("options")
    @Expose
    val options: List<String>,
    @SerializedName("placeholder")
    @Expose
    val placeholder: String,
    @SerializedName("validation")
    @Expose
    val validation: ValidationParams,
    @SerializedName("fieldValue")
    @Expose
    var fieldValue: String? = null
)
