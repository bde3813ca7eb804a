package `in`.pelravex.bankconnect.utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator

/**
 * If the controller rejects the call with IllegalStateException, the error is printed and
 * navigation is skipped instead of crashing. The extras path builds the call from the action id
 * and arguments, with no NavOptions.
 */
fun NavController.safeNavigate(navDirections: NavDirections, extras: Navigator.Extras? = null) {
    try {
        if (extras != null) {
            navigate(
                navDirections.actionId,
                navDirections.arguments,
                null,
                extras
            )
        } else {
            navigate(navDirections)
        }
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
}

fun emptyString(): String {
    return ""
}
