package `in`.pelravex.lending.onboarding.screens.bureauverification

import androidx.navigation.NavDirections
import `in`.pelravex.lending.onboarding.screens.loader.LoaderArgs
import com.ocd.salesbee.R

/**
 * The bureau questions screen's action, as Safe-Args writes it: once answered, to the bureau
 * loader sheet of the same bureau.
 */
class PelraVexBureauVerificationFragmentDirections private constructor() {
    private data class BureauVerificationDestinationAction(val loginType: String) : NavDirections {
        override fun getActionId(): Int = R.id.BureauVerificationDestination

        override fun getArguments() = LoaderArgs(loginType).toBundle()
    }

    companion object {
        fun BureauVerificationDestination(loginType: String): NavDirections = BureauVerificationDestinationAction(loginType)
    }
}
