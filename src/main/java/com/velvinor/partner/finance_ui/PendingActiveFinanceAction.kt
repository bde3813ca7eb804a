/*
 * Sealed base for the pending actions that an ActiveFinance state can carry.
 */
package com.velvinor.partner.finance_ui

public sealed class PendingActiveFinanceAction
