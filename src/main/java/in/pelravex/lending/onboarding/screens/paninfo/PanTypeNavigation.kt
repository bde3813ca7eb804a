package `in`.pelravex.lending.onboarding.screens.paninfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/**
 * The PAN form's action, as Safe-Args writes it: on to the questions of the credit bureau that
 * the PAN check named ("CIBIL", "Experian").
 */
data class PanTypeNavigation(val type: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_pelraVexPanInfoFragment_to_pelraVexBureauVerificationFragment

    override fun getArguments(): Bundle = Bundle().apply { putString("type", type) }
}
