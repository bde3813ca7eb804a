/*
 * Plain immutable holder implementing ClosingBalance with a balance amount and two flags.
 */
package com.velvinor.partner.data.api.model

import com.velvinor.partner.domain.ClosingBalance

data class ClosingBalanceImpl(override val closingBalance: Float, override val isVendor:Boolean, override val isMapped:Boolean):ClosingBalance
