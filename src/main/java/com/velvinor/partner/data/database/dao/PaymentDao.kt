/*
 * Caches invoices and a single virtual account with its receivers. Both are refreshed by
 * transactional methods that clear the table and insert the new data, and both are read as Flows.
 */
package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvinor.partner.data.database.entity.PaymentEntity
import com.velvinor.partner.data.database.entity.VirtualAccountEntity
import com.velvinor.partner.data.database.entity.VirtualAccountInsertData
import com.velvinor.partner.data.database.entity.VirtualAccountReceiverEntity
import com.velvinor.partner.data.database.entity.VirtualAccountWithReceiver
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PaymentDao {
    /**
     * Newest timestamp first.
     */
    @Query("SELECT * FROM invoices ORDER BY timestamp DESC")
    abstract fun getPayments(): Flow<List<PaymentEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPaymentList(payments: List<PaymentEntity>)

    @Query("DELETE FROM invoices")
    abstract fun deletePayments()

    @Transaction
    open suspend fun insertPayments(payments: List<PaymentEntity>) {
        deletePayments()
        insertPaymentList(payments)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertVirtualAccounts(virtualAccounts: VirtualAccountEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAccountReceiverEntities(virtualAccounts: List<VirtualAccountReceiverEntity>)

    @Query("DELETE FROM virtual_accounts")
    abstract fun deleteVirtualAccounts()

    @Transaction
    open suspend fun insertVirtualAccountsData(data: VirtualAccountInsertData) {
        deleteVirtualAccounts()
        insertVirtualAccounts(data.virtualAccountEntity)
        insertAccountReceiverEntities(data.receiverEntities)
    }

    @Transaction
    @Query("SELECT * FROM virtual_accounts LIMIT 1")
    abstract fun getVirtualAccounts(): Flow<VirtualAccountWithReceiver?>
}
