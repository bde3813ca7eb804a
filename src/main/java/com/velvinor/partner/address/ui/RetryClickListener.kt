/*
 * Invokes the supplied onRetryClicked lambda on each click and ignores which view was clicked.
 */
package com.velvinor.partner.address.ui

import android.view.View

class RetryClickListener(
    private val onRetryClicked: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        onRetryClicked()
    }
}
