/*
 * Holds one virtual account row; amountExpected may be null, while amountPaid is always present.
 */
package com.velvinor.partner.data.database.entity

data class VirtualAccountEntity(
    val id: String,
    val name: String,
    val entity: String,
    val status: String,
    val description: String,
    val amountExpected: Int?,
    val amountPaid: Int,
    val customerId: String
)
