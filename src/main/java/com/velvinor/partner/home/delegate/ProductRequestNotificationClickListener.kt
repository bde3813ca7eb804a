/*
 * Calls the supplied no-argument callback every time the view receives a click.
 */
package com.velvinor.partner.home.delegate

import android.view.View

class ProductRequestNotificationClickListener(private val function: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        function()
    }
}
