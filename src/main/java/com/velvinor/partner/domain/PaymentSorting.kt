/*
 * Pages the payment history; the only sort order, LAST_UPDATED_FIRST, is the default.
 */
package com.velvinor.partner.domain

data class PaymentSorting(
    val type: Type = Type.LAST_UPDATED_FIRST,
    val limit: Int? = null,
    val offset: Int? = null
) : PaymentFilterAndSortOptions {

    enum class Type {
        LAST_UPDATED_FIRST
    }
}
