/*
 * Maps each step of the shop onboarding and profile-editing flow to one navigation action. Almost
 * all of them are argument-free ActionOnlyNavDirections sent through navigateSafe. Each action id
 * is resolved against the destination the given controller is currently on, so a call works only
 * from a screen whose graph defines that action. navigateToBoardingFinished is the one method that
 * uses a child controller, and it chains two moves. signOut repeats the teardown used by the other
 * navigation classes: it clears the view models, switches to the sign-out graph and then posts the
 * sign-out work.
 */
package com.velvinor.partner.di.navigation

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.ocd.salesbee.R
import com.velvinor.partner.MainNavigationDirections.ActionToShopInventory
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.navigation.PartnerDukanNavigation
import com.velvinor.partner.shop_inventory.OpenInventoryArguments

class PartnerDukanNavigationImpl : PartnerDukanNavigation {

    override fun navigateToSearchAddress(mainNavController: NavController) {
        mainNavController.navigateSafe(
            ActionOnlyNavDirections(R.id.action_toSearchAddressFragment)
        )
    }

    override fun navigateToBusinessDetails(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionOnlyNavDirections(R.id.action_toAddBusinessDetails))
    }

    override fun navigateToMapAddressDetails(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionOnlyNavDirections(R.id.action_toMapBasedLocationFragment))
    }

    override fun navigateToDetailedAddress(mainNavController: NavController) {
        mainNavController.navigateSafe(
            ActionOnlyNavDirections(R.id.action_ToDetailedAddressFragment)
        )
    }

    override fun navigateToImageUpload(mainNavController: NavController, isProfileScreen: Boolean) {
        mainNavController.navigateSafe(
            if (isProfileScreen) {
                ActionOnlyNavDirections(R.id.action_toUploadPhotoFragment)
            } else {
                ActionOnlyNavDirections(R.id.action_toUploadPhotoFragment)
            }
        )
    }

    override fun navigateToPPDukaanEditScreen(mainNavController: NavController) {
        mainNavController.navigateSafe(
            ActionOnlyNavDirections(R.id.action_toEditPartnerDukanFragment)
        )
    }

    override fun navigateToShopInventory(mainNavController: NavController) {
        // ActionToShopInventory receives the OpenInventoryArguments object itself, not a newly
        // built instance.
        mainNavController.navigateSafe(
            ActionToShopInventory(OpenInventoryArguments)
        )
    }

    override fun navigateToPPDukaanUpdated(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionOnlyNavDirections(R.id.action_toPPDukanUpdateFragment))
    }

    override fun navigateToConfirmImage(mainNavController: NavController) {
        mainNavController.navigateSafe(
            ActionOnlyNavDirections(R.id.action_toConfirmImageFragment)
        )
    }

    override fun navigateToBoardingFinished(childNavController: NavController) {
        // The two navigations run in order on the same child controller. So
        // action_toConfirmationPage is looked up from the destination the first call reached, not
        // from the screen the method was called on.
        childNavController.navigateSafe(
            ActionOnlyNavDirections(R.id.action_toPartnerDukanDetail)
        )
        childNavController.navigateSafe(
            ActionOnlyNavDirections(R.id.action_toConfirmationPage)
        )
    }

    override fun navigateToInformationReview(mainNavController: NavController) {
        mainNavController.navigateSafe(
            ActionOnlyNavDirections(R.id.action_toInformationReviewFragment)
        )
    }

    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {
        // The order matches the other navigation classes: view models are cleared first, then the
        // graph is swapped, then SignOutRunnable is queued on the main looper to run after this
        // call returns.
        activity.viewModelStore.clear()
        mainNavController.setGraph(R.navigation.navigation_signout, null)
        Handler(activity.mainLooper).post(SignOutRunnable(activity))
    }
}
