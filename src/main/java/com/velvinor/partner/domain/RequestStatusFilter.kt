/*
 * A farmer request status filter, with an optional limit and offset.
 */
package com.velvinor.partner.domain

data class RequestStatusFilter(
    val status: FarmerRequest.Status,
    val limit: Int? = null,
    val offset: Int? = null
) : FarmerRequestFilterOptions
