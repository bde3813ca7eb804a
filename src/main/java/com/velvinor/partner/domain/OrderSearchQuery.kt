/*
 * Another OrderFilterOptions case that pages by limit and offset, with the same null defaults as
 * OrderIdFilter.
 */
package com.velvinor.partner.domain

data class OrderSearchQuery(
    val limit: Int? = null,
    val offset: Int? = null
) : OrderFilterOptions
