package `in`.pelravex.lending.onboarding.screens.personalinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ocd.salesbee.R

/**
 * The personal-info form's action, as Safe-Args writes it: to the consent screen, with the matched
 * device's number and the consent text. That screen is not in this tree, so the onboarding graph
 * holds no such action and the navigation is dropped (README).
 */
data class PelraVexPersonalInfoFragmentDirections(val deviceKey: String, val consentText: String) : NavDirections {
    override fun getActionId(): Int = R.id.action_pelraVexPersonalInfoFragment2_to_consentFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putString("deviceKey", deviceKey)
        putString("consentText", consentText)
    }
}
