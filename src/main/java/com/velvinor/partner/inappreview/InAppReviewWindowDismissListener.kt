/*
 * Closes the rating window when its attached view is clicked.
 */
package com.velvinor.partner.inappreview

import android.view.View

class InAppReviewWindowDismissListener(
    private val window: InAppReviewWindow
): View.OnClickListener {

    override fun onClick(view: View) {
        window.dismiss()
    }

}
