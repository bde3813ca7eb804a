/*
 * Singleton pending action that makes FinanceView show the apply-for-credit layout.
 */
package com.velvinor.partner.finance_ui

public object ApplyForCredit : PendingInActiveFinanceAction()
