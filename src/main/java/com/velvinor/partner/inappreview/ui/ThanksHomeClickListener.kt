/*
 * Handles a home click on the thanks screen: it cancels the pending delayed navigation if a
 * handler was set, then navigates home at once.
 */
package com.velvinor.partner.inappreview.ui

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class ThanksHomeClickListener(
    private val fragment: ThanksScreenFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Cancel the pending delayed navigation to home
        fragment.mDelayHandler?.removeCallbacks(fragment.mRunnable)
        fragment.navigation.navigateToHome(fragment.findMainNavController())
    }
}
