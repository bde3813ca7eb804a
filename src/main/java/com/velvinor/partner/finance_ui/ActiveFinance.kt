/*
 * Holds the used credit, the credit limit and an optional pending action, all shown by
 * FinanceView.
 */
package com.velvinor.partner.finance_ui

public data class ActiveFinance(
    val infoId: Int,
    val creditUsed: Float,
    val creditLimit: Float,
    val pendingAction: PendingActiveFinanceAction? = null,
) : FinanceModel()
