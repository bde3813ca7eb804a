/*
 * Ids here are strings, which matches FarmerRequestRepository.confirmRequest: it takes the request
 * id and the confirmed product ids as strings.
 */
package com.velvinor.partner.domain

/** Products a farmer asked the dealer for. */
interface FarmerRequest {
    val id: String
    val date: String
    val items: List<Item>
    val status: Status

    interface Item {
        val productId: String
        val productName: String
    }

    enum class Status {
        NEW,
        CONFIRMED,
        CANCELLED_BY_RETAILER,
        CANCELLED_BY_CCA
    }
}
