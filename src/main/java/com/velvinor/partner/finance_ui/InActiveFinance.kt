/*
 * State with no active credit, optionally carrying an application action or error.
 */
package com.velvinor.partner.finance_ui

public data class InActiveFinance(
    val pendingAction: PendingInActiveFinanceAction? = null,
) : FinanceModel()
