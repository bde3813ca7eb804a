/*
 * Runs the start-shopping callback on each click; the view, possibly null, is ignored.
 */
package com.velvinor.partner.promotion.delegate

import android.view.View

class PromotionStartShoppingClickListener(private val onStartShoppingClicked: () -> Unit) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        onStartShoppingClicked.invoke()
    }
}
