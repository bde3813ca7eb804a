/*
 * Room row holding one legal document, keyed by document type so only one version per type is
 * held. Through LegalInformation, callers see only version and content; documentType and
 * updatedDate stay on the entity.
 */
package com.velvinor.partner.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.velvinor.partner.domain.LegalInformation

@Entity(
    tableName = LegalInformationTable.TABLE_NAME,
    primaryKeys = [LegalInformationTable.COLUMN_DOCUMENT_TYPE])
data class LegalInformationEntity(
    @ColumnInfo(name = LegalInformationTable.COLUMN_DOCUMENT_TYPE)
    val documentType: String,
    @ColumnInfo(name = LegalInformationTable.COLUMN_VERSION)
    override val version: Int,
    @ColumnInfo(name = LegalInformationTable.COLUMN_UPDATED_DATE)
    val updatedDate: String,
    @ColumnInfo(name = LegalInformationTable.COLUMN_CONTENT)
    override val content: String

) : LegalInformation
