/*
 * Stores a user's credit and finance state as a Room row that serves directly as the domain
 * FinanceState.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velvinor.partner.data.repositories.mapper.state_mapping.FinanceStateStatusMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDomainFromDatabase
import com.velvinor.partner.domain.FinanceState

@Entity(tableName = "financeState")
data class FinanceStateEntity(
    @PrimaryKey
    val id: Int,
    val userId: Int,
    override val infoId: Int,
    val stateId: Int,
    override val creditTotal: Float,
    val creditAvailable: Float,
    override val creditUsed: Float,
    val creditUsedPercentage: Float,
    val caseNumber: Int,
    val approvalDate: String?,
) : FinanceState {
    /**
     * The status is derived from stateId through FinanceStateStatusMapping on every access, while
     * the credit figures are exposed as they are stored.
     */
    override val status: FinanceState.Status get() = getDomainFromDatabase(
        FinanceStateStatusMapping.values,
        stateId
    )
}
