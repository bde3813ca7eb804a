/*
 * Loading failure; when canRetry is false, FinanceView shows the unresolvable-error message.
 */
package com.velvinor.partner.finance_ui

public data class LoadFinanceError(
    val canRetry: Boolean = false,
) : FinanceModel()
