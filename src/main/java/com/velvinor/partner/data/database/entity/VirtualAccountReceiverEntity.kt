/*
 * Holds one receiver row exposed as VirtualAccount.Receiver; being a plain class, it compares by
 * reference, unlike the data classes beside it.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.domain.VirtualAccount

class VirtualAccountReceiverEntity(
    val receiverId: String,
    val id: String,
    override val receiverName: String?,
    val receiverEntity: String?,
    override val ifsc: String?,
    val bankName: String?,
    override val accountNumber: String?,
    override val address: String?
) : VirtualAccount.Receiver
