/*
 * Models a loan offer parsed by Gson: a title, the eligible amount as a Double, and its detail
 * rows as LoanHookDetailsRow items.
 */
package `in`.pelravex.lending.dashboard.network

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LoanHookOffer(
	@Expose
	@SerializedName("hookTitle")
	val hookTitle: String,
	@Expose
	@SerializedName("eligibleAmount")
	val eligibleAmount: Double,
	@Expose
	@SerializedName("detailRows")
	val detailRows: List<LoanHookDetailsRow>,
)
