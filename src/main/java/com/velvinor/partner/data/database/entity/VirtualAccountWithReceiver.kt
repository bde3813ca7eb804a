/*
 * Serves an account row plus its receiver rows as one VirtualAccount.
 */
package com.velvinor.partner.data.database.entity

import com.velvinor.partner.domain.VirtualAccount

data class VirtualAccountWithReceiver(
    val virtualAccount: VirtualAccountEntity,
    val receiverEntities: List<VirtualAccountReceiverEntity>
) : VirtualAccount {
    /**
     * Same list returned under the interface type, since List is covariant.
     */
    override val receiver: List<VirtualAccount.Receiver>
        get() = receiverEntities
}
