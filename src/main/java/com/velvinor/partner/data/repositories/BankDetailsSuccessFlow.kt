/*
 * Collecting it collects the stored-account upstream through a BankDetailsSuccessCollector, giving
 * one Success per upstream value. A null value stays null inside its Success rather than being
 * dropped.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.VirtualAccountWithReceiver
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps every stored bank account value into a Success.
internal class BankDetailsSuccessFlow (private val upstream: Flow<VirtualAccountWithReceiver?>) :
    Flow<Success<VirtualAccountWithReceiver?>> {
    override suspend fun collect(collector: FlowCollector<Success<VirtualAccountWithReceiver?>>) {
        upstream.collect(BankDetailsSuccessCollector(collector))
    }
}
