/*
 * Every call returns a flow of Resource. confirmRequest takes product ids of the same string type
 * as FarmerRequest.Item.productId.
 */
package com.velvinor.partner.domain

import kotlinx.coroutines.flow.Flow

/** Product requests that farmers send to the dealer. */
interface FarmerRequestRepository {

    fun getUnconfirmedRequests(): Flow<Resource<List<FarmerRequest>>>

    fun getUnconfirmedRequestCount(): Flow<Resource<Int>>

    fun confirmRequest(requestId: String, confirmedProductIds: List<String>): Flow<Resource<Unit>>

    fun getRequestByID(id: String): Flow<Resource<Boolean>>
}
