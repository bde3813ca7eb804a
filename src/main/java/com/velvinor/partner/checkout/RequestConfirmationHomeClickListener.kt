/*
 * On click, sends the user from the request confirmation screen to home through the main
 * navigation controller rather than the fragment's own.
 */
package com.velvinor.partner.checkout

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

/**
 * Navigates back to the home screen
 */
internal class RequestConfirmationHomeClickListener(
    private val fragment: RequestConfirmationFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.navigation.navigateToHome(fragment.findMainNavController())
    }
}
