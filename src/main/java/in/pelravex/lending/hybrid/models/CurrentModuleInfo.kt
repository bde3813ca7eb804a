package `in`.pelravex.lending.hybrid.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The customer's place in the lending journey: the module now open and the steps of the journey.
 */
@Keep
data class CurrentModuleInfo(
    @SerializedName("boosterModuleState")
    val boosterModuleState: String,
    @SerializedName("currentModule")
    val currentModule: CurrentModule,
    @SerializedName("loanType")
    val loanType: String,
    @SerializedName("moduleType")
    val moduleType: String,
    @SerializedName("showHelp")
    val showHelp: Boolean,
    @SerializedName("platformName")
    val platformName: String,
    @SerializedName("setupAutoPayState")
    val setupAutoPayState: String,
    @SerializedName("stepper")
    val stepper: List<Stepper>
)
