/*
 * Holds a list of FarmerRequest under farmersorders and a single FarmerOrder under farmer_order;
 * both default to null when absent.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FarmerRequestData(
    
    @Json(name = "farmersorders")
    val requests : List<FarmerRequest>? = null,

    @Json(name = "farmer_order")
    val farmerOrder : FarmerOrder? = null
)
