/*
 * Runs the start-shopping callback on any tap; the clicked view is ignored.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.View

class EmptyOrdersClickListener(
    private val onStartShoppingButtonClicked: () -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        onStartShoppingButtonClicked()
    }
}
