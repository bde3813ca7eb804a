/*
 * Holds one detail row of a loan offer, read by Gson from the "icon" and "text" JSON keys.
 */
package `in`.pelravex.lending.dashboard.network

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LoanHookDetailsRow(
	@Expose
	@SerializedName("icon")
	val icon: String,
	@Expose
	@SerializedName("text")
	val text: String,
)
