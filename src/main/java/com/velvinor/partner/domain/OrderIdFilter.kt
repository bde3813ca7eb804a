/*
 * An order filter that pages by limit and offset; both default to null.
 */
package com.velvinor.partner.domain

data class OrderIdFilter(
    val limit: Int? = null,
    val offset: Int? = null
) : OrderFilterOptions
