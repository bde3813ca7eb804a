/*
 * The dealer's closing balance as OrderRepository.getClosingBalance emits it, with two account
 * flags.
 */
package com.velvinor.partner.domain

interface ClosingBalance {
    val closingBalance: Float
    val isVendor: Boolean
    val isMapped: Boolean
}
