/*
 * When run, it sends the thanks screen fragment home through its main nav controller, for example
 * from a delayed handler post.
 */
package com.velvinor.partner.inappreview.ui

import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class ThanksHomeRunnable(
    private val fragment: ThanksScreenFragment
) : Runnable {

    override fun run() {
        fragment.navigation.navigateToHome(fragment.findMainNavController())
    }
}
