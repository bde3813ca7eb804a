/*
 * Keeps legal documents keyed by document_type, read one type at a time and replaced through
 * insertDocument.
 */
package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvinor.partner.data.database.entity.LegalInformationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class LegalDao {
    /**
     * LIMIT 1 yields the first matching row, or null when no document of that type exists.
     */
    @Query("SELECT * FROM legal_documents WHERE document_type = :type LIMIT 1")
    abstract fun getDocument(type: String): Flow<LegalInformationEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(document: LegalInformationEntity)

    @Query("DELETE FROM legal_documents WHERE document_type = :type")
    abstract suspend fun delete(type: String)

    @Query("SELECT count(*) FROM legal_documents WHERE document_type = :newType")
    abstract suspend fun getDocumentCount(newType: String): Long

    @Transaction
    open suspend fun insertDocument(legalInformationEntity: LegalInformationEntity) {
        delete(legalInformationEntity.documentType)
        insert(legalInformationEntity)
    }
}
