/*
 * Click handler that opens the notifications destination through the fragment's navigation helper,
 * using a NavController found from the fragment.
 */
package com.velvinor.partner.profile

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class NotificationsClickListener(
    private val fragment: ProfileDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val navigation = fragment.navigation
        val controller = NavHostFragment.findNavController(fragment)
        navigation.navigateToNotifications(controller)
    }

}
