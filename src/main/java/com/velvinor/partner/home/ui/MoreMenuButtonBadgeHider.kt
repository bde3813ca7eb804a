/*
 * Runnable that removes the given button's badge from layout when run.
 */
package com.velvinor.partner.home.ui

import android.view.View

class MoreMenuButtonBadgeHider(private val button: MoreMenuButton) : Runnable {
    override fun run() {
        button.binding.badge.visibility = View.GONE
    }
}
