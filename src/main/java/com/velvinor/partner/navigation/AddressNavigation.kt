/*
 * Gives an address screen one call, signOut, which takes its activity and NavController.
 */
package com.velvinor.partner.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface AddressNavigation {
    fun signOut(activity: FragmentActivity, navController: NavController)
}
