/*
 * Declares the moves of the PartnerDukan shop flow: address search, map and detailed address,
 * business details, image upload and confirmation, information review, the edit and updated
 * screens, boarding finish and shop inventory, plus signOut.
 */
package com.velvinor.partner.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface PartnerDukanNavigation {
    fun signOut(activity: FragmentActivity, navController: NavController)

    fun navigateToPPDukaanUpdated(navController: NavController)
    fun navigateToDetailedAddress(navController: NavController)
    /**
     * This is the only move here that takes an argument beyond the NavController, the
     * isFromShopDetail flag.
     */
    fun navigateToImageUpload(navController: NavController,isFromShopDetail:Boolean)
    fun navigateToConfirmImage(navController: NavController)
    fun navigateToInformationReview(navController: NavController)
    fun navigateToPPDukaanEditScreen(navController: NavController)
    fun navigateToBoardingFinished(navController: NavController)
    fun navigateToSearchAddress(navController: NavController)
    fun navigateToMapAddressDetails(navController: NavController)
    fun navigateToBusinessDetails(navController: NavController)
    fun navigateToShopInventory(navController: NavController)

}
