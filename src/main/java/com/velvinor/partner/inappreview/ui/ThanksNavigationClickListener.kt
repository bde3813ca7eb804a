/*
 * Click listener that moves the in-app review fragment to the thanks screen through its navigation
 * object and main nav controller, ignoring the clicked view.
 */
package com.velvinor.partner.inappreview.ui

import android.view.View
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class ThanksNavigationClickListener(
    private val fragment: InAppReviewFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.navigation.navigateToThanksScreen(fragment.findMainNavController())
    }
}
