/*
 * Asks the account repository to request reactivation, then opens the phone dialer with a fixed
 * number, and falls back to a no-application handler when no app can dial.
 */
package com.velvinor.partner

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

class AccountDeactivatedFragmentCallListener(private val fragment: AccountDeactivatedFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        // The request is sent before the dial attempt, so it goes out even when dialing fails.
        viewModel.accountRepository.sendRequestForAccountReactivation()
        val context = fragment.requireContext()
        val showNoApplicationFound = AccountDeactivatedFragmentNoApplicationFound(fragment)
        try {
            // ACTION_DIAL only fills in the number; the user still has to place the call.
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:+15550100123")
            context.startActivity(callIntent)
        } catch (ex: ActivityNotFoundException) {
            // No app on the device can handle the dial intent
            showNoApplicationFound()
        }
    }
}
