/*
 * Forwards a click on its view to the confirm fragment's onBack.
 */
package com.velvinor.partner.product

import android.view.View

internal class RequestConfirmBackButtonListener(
    private val fragment: RequestConfirmFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.onBack()
    }
}
