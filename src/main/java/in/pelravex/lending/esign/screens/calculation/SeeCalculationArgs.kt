package `in`.pelravex.lending.esign.screens.calculation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The fee calculation's arguments (pelravex_sign_nav_graph): the principal, the processing fee,
 * the advance EMI, the GST rate on the fee and the amount paid out.
 */
data class SeeCalculationArgs(
    val principal: String,
    val amount: Float,
    val advanceEmi: Float,
    val feeRate: Float,
    val total: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeeCalculationArgs {
            bundle.setClassLoader(SeeCalculationArgs::class.java.classLoader)
            val principal = bundle.getString("principal")
                ?: throw IllegalArgumentException("Required argument \"principal\" is missing and does not have an android:defaultValue")
            val total = bundle.getString("total")
                ?: throw IllegalArgumentException("Required argument \"total\" is missing and does not have an android:defaultValue")
            return SeeCalculationArgs(
                principal,
                bundle.getFloat("amount"),
                bundle.getFloat("advanceEmi"),
                bundle.getFloat("feeRate"),
                total
            )
        }
    }
}
