/*
 * Helpers for the activity's main NavController and for navigation that is skipped when the
 * current destination lacks the requested action.
 */
package com.velvinor.partner.loyalty_discount_ui

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.ocd.salesbee.R

fun Fragment.findMainNavController(): NavController {
    return requireActivity().findNavController(R.id.main_nav_host_fragment)
}

fun NavController.navigateSafe(
    directions: NavDirections,
    options: NavOptions? = null
) {
    // When there is no current destination or it has no such action, nothing happens, rather than
    // navigate failing on an unknown action.
    val action = currentDestination?.getAction(directions.actionId)
    if (action != null) navigate(directions.actionId, directions.arguments, options)
}
