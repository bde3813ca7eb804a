/*
 * Failed limit increase; when canRetry is false, the button is hidden and a fatal message is
 * shown.
 */
package com.velvinor.partner.finance_ui

public data class IncreaseCreditLimitError(val canRetry: Boolean = false) : PendingActiveFinanceAction()
