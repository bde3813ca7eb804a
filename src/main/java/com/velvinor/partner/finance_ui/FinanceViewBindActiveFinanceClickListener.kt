/*
 * Click listener that passes its bound active finance to the view's button callback, and does
 * nothing when no callback is set.
 */
package com.velvinor.partner.finance_ui

import android.view.View

class FinanceViewBindActiveFinanceClickListener(
    private val financeView: FinanceView,
    private val activeFinance: ActiveFinance
) : View.OnClickListener {

    override fun onClick(view: View) {
        financeView.onButtonClicked?.invoke(activeFinance)
    }
}
