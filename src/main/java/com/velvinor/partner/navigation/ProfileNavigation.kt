/*
 * Declares the moves of the profile screen: addresses, OTP, payment, finance, profile editing,
 * phone number, adding or editing an address, notifications, PelraVex details and password change,
 * plus signOut.
 */
package com.velvinor.partner.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface ProfileNavigation {

    fun signOut(activity: FragmentActivity, navController: NavController)

    fun navigateToAddresses(navController: NavController)

    fun navigateToOTP(navController: NavController)

    /**
     * Here from is nullable, while navigateToPayment in CheckoutNavigation requires a non-null
     * String.
     */
    fun navigateToPayment(navController: NavController, from: String?)

    fun navigateToFinance(navController: NavController, isFromProfile: Boolean)

    fun navigateToEditProfile(navController: NavController, isEditProfile: Boolean)

    fun navigateToPhoneNumber(navController: NavController)

    /**
     * addressId is an Int, matching navigateToEditAddress in CheckoutNavigation.
     */
    fun navigateToEditAddress(navController: NavController, addressId: Int)

    fun navigateToAddAddress(navController: NavController)

    fun navigateToNotifications(navController: NavController)

    fun navigateToPelraVexDetails(navController: NavController)

    fun navigateToChangePassword(navController: NavController)
}
