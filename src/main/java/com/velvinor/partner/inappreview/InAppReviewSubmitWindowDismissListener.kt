/*
 * Closes the submit window whenever the view this listener is attached to is clicked.
 */
package com.velvinor.partner.inappreview

import android.view.View

internal class InAppReviewSubmitWindowDismissListener(
    private val window: InAppReviewSubmitWindow
): View.OnClickListener {
    override fun onClick(view: View) {
        window.dismiss()
    }
}
