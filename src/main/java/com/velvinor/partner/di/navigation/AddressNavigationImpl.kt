/*
 * Implements sign-out from the address screen: it clears the activity's ViewModels, swaps the main
 * graph for the sign-out graph, then queues SignOutRunnable on the main looper.
 */
package com.velvinor.partner.di.navigation

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.ocd.salesbee.R
import com.velvinor.partner.navigation.AddressNavigation

class AddressNavigationImpl: AddressNavigation {
    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {
        activity.viewModelStore.clear()
        mainNavController.setGraph(R.navigation.navigation_signout, null)
        Handler(activity.mainLooper).post(SignOutRunnable(activity))
    }
}
