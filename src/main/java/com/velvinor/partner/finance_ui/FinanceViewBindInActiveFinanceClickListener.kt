/*
 * Click listener that passes its bound inactive finance to the view's button callback, and does
 * nothing when no callback is set.
 */
package com.velvinor.partner.finance_ui

import android.view.View

class FinanceViewBindInActiveFinanceClickListener(
    private val financeView: FinanceView,
    private val inActiveFinance: InActiveFinance
) : View.OnClickListener {

    override fun onClick(view: View) {
        financeView.onButtonClicked?.invoke(inActiveFinance)
    }

}
