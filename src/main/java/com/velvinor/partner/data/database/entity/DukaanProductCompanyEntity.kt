/*
 * Stores a product company as a Room row keyed by id, and the row itself serves as the domain
 * DukaanProductCompany, so a query result can be returned without mapping.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.DukaanProductCompany

@Entity(tableName = "dukaan_product_company")
data class DukaanProductCompanyEntity(
    @PrimaryKey
    val id: String,
    override val name: String,
    val category: DukaanProductCategory,
    val imageUrl: String?,
    val syncedAt: Long
) : DukaanProductCompany
