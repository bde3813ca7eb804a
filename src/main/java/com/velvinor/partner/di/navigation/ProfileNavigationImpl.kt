/*
 * Turns each profile-area navigation request into an action on the NavController the caller passes
 * in, and ends a session by tearing down view models and the navigation graph. Most methods wrap a
 * fixed action id in ActionOnlyNavDirections. navigateToPayment, navigateToFinance and
 * navigateToEditAddress instead build generated directions that carry arguments. The class keeps
 * no state, so calls can come in any order, and signOut is the only method that touches the
 * activity.
 */
package com.velvinor.partner.di.navigation

import android.content.Intent
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.ocd.salesbee.R
import com.velvinor.partner.MainNavigationDirections.ActionToPaymentActivity
import com.velvinor.partner.boarding.LanguagesActivity
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.navigation.ProfileNavigation
import com.velvinor.partner.profile.ProfileDetailsFragmentDirections.Companion.actionToFinance
import com.velvinor.partner.profile.ProfileFragmentDirections.Companion.actionProfileToEditAddress

class ProfileNavigationImpl : ProfileNavigation {

    override fun navigateToPhoneNumber(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionOnlyNavDirections(R.id.action_toPhoneNumberFragment))
    }

    override fun navigateToOTP(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionOnlyNavDirections(R.id.action_toOTPFragment))
    }

    override fun navigateToNotifications(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toNotifications))
    }

    override fun navigateToAddAddress(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionOnlyNavDirections(R.id.action_profileToAddAddress))
    }

    override fun navigateToPelraVexDetails(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionOnlyNavDirections(R.id.action_profileToPelraVexDetailsFragment))
    }

    /**
     * The caller's info goes through as is, including null, and the second argument is always -1.
     */
    override fun navigateToPayment(mainNavController: NavController, info: String?) {
        mainNavController.navigateSafe(ActionToPaymentActivity(info, -1))
    }

    override fun navigateToEditProfile(navController: NavController, isEditMode: Boolean) {
        navController.navigateSafe(if (isEditMode) {
                    ActionOnlyNavDirections(R.id.action_toEditProfileFragment)
                } else {
                    ActionOnlyNavDirections(R.id.action_toEditProfileFragment)
                })
    }

    override fun navigateToChangePassword(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toChangePasswordFragment))
    }

    /**
     * isFinance is handed to the generated finance action as a named argument.
     */
    override fun navigateToFinance(navController: NavController, isFinance: Boolean) {
        navController.navigateSafe(actionToFinance(isFinance = isFinance))
    }

    override fun navigateToAddresses(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toAddressesFragment))
    }

    override fun navigateToEditAddress(mainNavController: NavController, addressId: Int) {
        mainNavController.navigateSafe(actionProfileToEditAddress(addressId = addressId))
    }

    /**
     * Sign-out runs in three steps. It clears the activity's ViewModelStore, which calls onCleared
     * on each stored view model and empties the store. It then swaps the main controller to the
     * sign-out graph, which drops the current back stack. Finally it posts a task that opens
     * LanguagesActivity with KEY_SIGN_OUT set to true and then finishes this activity and those
     * below it with the same affinity.
     */
    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {

        activity.viewModelStore.clear()

        mainNavController.setGraph(R.navigation.navigation_signout, null)
        // Posting defers the launch and finish to a later turn of the main looper, so they run
        // after signOut has returned and the graph swap is done.
        Handler(activity.mainLooper).post {
            val landingPageIntent = Intent(activity, LanguagesActivity::class.java)
            landingPageIntent.putExtra("KEY_SIGN_OUT", true)
            activity.startActivity(landingPageIntent)
            activity.finishAffinity()
        }
    }
}
