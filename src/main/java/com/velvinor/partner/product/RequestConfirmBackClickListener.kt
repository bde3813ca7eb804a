/*
 * Calls the confirm fragment's onBack whenever its attached view is clicked.
 */
package com.velvinor.partner.product

import android.view.View

internal class RequestConfirmBackClickListener(
    private val fragment: RequestConfirmFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.onBack()
    }
}
