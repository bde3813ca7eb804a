/*
 * Pairs one account row with its receiver rows so both travel together.
 */
package com.velvinor.partner.data.database.entity

data class VirtualAccountInsertData(
    val virtualAccountEntity: VirtualAccountEntity,
    val receiverEntities: List<VirtualAccountReceiverEntity>
)
