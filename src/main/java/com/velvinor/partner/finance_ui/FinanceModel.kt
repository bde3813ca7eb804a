/*
 * Sealed root of the states that FinanceView.bind matches without an else branch.
 */
package com.velvinor.partner.finance_ui

public sealed class FinanceModel
