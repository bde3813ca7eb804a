/*
 * Wraps the argument-less navigation action from the permission screen to the session screen as
 * NavDirections, reachable only through the companion.
 */
package `in`.pelravex.lending.hybrid.ui.screens.permissions.list

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import `in`.pelravex.lending.hybrid.R

internal class PelraVexPermissionFragmentDirections private constructor() {
    companion object {
        fun actionPermissionFragmentToSessionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_permissionFragment_to_sessionFragment)
    }
}
