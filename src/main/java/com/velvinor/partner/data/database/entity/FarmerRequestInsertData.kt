/*
 * Carries request rows and item rows together for a single insert, and the requests must be
 * written before the items their foreign keys point to.
 */
package com.velvinor.partner.data.database.entity

data class FarmerRequestInsertData(
    val requests: List<FarmerRequestEntity>,
    val items: List<FarmerRequestItemEntity>
)
