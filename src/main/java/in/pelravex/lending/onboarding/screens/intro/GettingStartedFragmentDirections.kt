package `in`.pelravex.lending.onboarding.screens.intro

import androidx.navigation.NavDirections
import com.ocd.salesbee.R
import `in`.pelravex.lending.core.models.DeviceMatchFeature
import `in`.pelravex.lending.onboarding.screens.permissions.list.PermissionArgs

/**
 * The entry screen's action, as Safe-Args writes it: a customer who has not given the permissions
 * goes on to the permission screen, with the module to open afterwards, the partner's name and the
 * matched device's details.
 */
class GettingStartedFragmentDirections private constructor() {
    private data class DeviceMatchToSmsMatchAction(
        val moduleName: String,
        val partnerName: String?,
        val userInfo: DeviceMatchFeature
    ) : NavDirections {
        override fun getActionId(): Int = R.id.DeviceMatchToSmsMatch

        override fun getArguments() = PermissionArgs(moduleName, partnerName, userInfo).toBundle()
    }

    companion object {
        fun DeviceMatchToSmsMatch(moduleName: String, partnerName: String?, userInfo: DeviceMatchFeature): NavDirections =
            DeviceMatchToSmsMatchAction(moduleName, partnerName, userInfo)
    }
}
