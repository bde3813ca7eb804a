/*
 * Holds the farmer request header row; its items live in farmerRequestItem and point back to it
 * through requestId.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "farmerRequest")
data class FarmerRequestEntity(
    @PrimaryKey
    val id: String,
    val statusId: Int,
    val zohoLeadId: String,
    val date: String
)
