/*
 * Failed credit application; when canRetry is false, FinanceView hides the button.
 */
package com.velvinor.partner.finance_ui

public data class ApplyForCreditError(
    val canRetry: Boolean = false,
) : PendingInActiveFinanceAction()
