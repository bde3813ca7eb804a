/*
 * Converts a virtual account response into one account row and a list of receiver rows for
 * storage. The account fields are copied directly. Each receiver is then checked according to its
 * position in the list and turned into a row linked to the account id.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.VirtualAccountResponse
import com.velvinor.partner.data.database.entity.VirtualAccountEntity
import com.velvinor.partner.data.database.entity.VirtualAccountInsertData
import com.velvinor.partner.data.database.entity.VirtualAccountReceiverEntity
import java.util.UUID

suspend fun VirtualAccountResponse.map(): VirtualAccountInsertData {
    val response = this
    // Collected in a set, so rows that compare equal are kept once; toList at the end keeps the
    // order of first insertion.
    val virtualAccountReceiverEntities = mutableSetOf<VirtualAccountReceiverEntity>()

    val virtualAccountEntity = VirtualAccountEntity(
        id = response.data.virtualAccount.id,
        name = response.data.virtualAccount.name,
        entity = response.data.virtualAccount.entity,
        status = response.data.virtualAccount.status,
        description = response.data.virtualAccount.description,
        amountExpected = response.data.virtualAccount.amountExpected,
        amountPaid = response.data.virtualAccount.amountPaid,
        customerId = response.data.virtualAccount.customerId,
    )
    // The position decides the checks. The first receiver must have id, name, entity, IFSC and
    // account number; the second needs only id and address; later ones are not checked.
    var index = 0
    response.data.virtualAccount.let {
        it.receivers.forEach { receiver ->

            when (index) {
                0 -> {
                    require(!receiver.id.isNullOrBlank())
                    require(!receiver.name.isNullOrBlank())
                    require(!receiver.entity.isNullOrBlank())
                    require(!receiver.ifsc.isNullOrBlank())
                    require(!receiver.accountNumber.isNullOrBlank())
                }

                1 -> {
                    require(!receiver.id.isNullOrBlank())
                    require(!receiver.address.isNullOrBlank())
                }
            }
            // A receiver with no id can only appear from the third position on. It gets a random
            // UUID, so its id differs on every mapping.
            val virtualAccountReceiverEntity = VirtualAccountReceiverEntity(
                receiverId = receiver.id ?: UUID.randomUUID().toString(),
                id = it.id,
                receiverName = receiver.name,
                receiverEntity = receiver.entity,
                ifsc = receiver.ifsc,
                bankName = receiver.bankName,
                accountNumber = receiver.accountNumber,
                address = receiver.address
            )
            // index counts the receivers already seen, e.g. 0 while handling the first one, so it
            // must rise after the checks and before the next element.
            index++
            virtualAccountReceiverEntities.add(virtualAccountReceiverEntity)
        }
    }

    return VirtualAccountInsertData(
        virtualAccountEntity = virtualAccountEntity,
        receiverEntities = virtualAccountReceiverEntities.toList()
    )
}
