/*
 * Handles a click by running the supplied navigate action, unless the nav controller is already on
 * the account-deactivated destination.
 */
package com.velvinor.partner.home

import android.view.View
import com.ocd.salesbee.R

class DeactivatedAccountClickListener(
    private val activity: MainActivity,
    private val navigate: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // On that destination, the banner label switches to the deactivated title and the view
        // model gets onDeepLinkOpened, with no navigation.
        if (activity.navController.currentDestination?.id == R.id.accountDeactivatedFragment) {
            activity.binding.bannerDeeplink.labelName.text =
                activity.getString(R.string.account_deactivated_title)
            activity.viewModel.onDeepLinkOpened()
        } else navigate()
    }
}
