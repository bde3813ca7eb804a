/*
 * Implements DynamicKycDao over Room's runtime classes with a replacing insert adapter, three
 * shared update and delete statements and one generic select. Each suspending call runs through
 * CoroutinesRoom.execute: writes run in a transaction, and reads run without one and with a
 * cancellation signal. The front and back updates also overwrite documentType, so the stored type
 * is the one given with the last picture saved.
 */
package `in`.pelravex.lending.core.database.daos

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import `in`.pelravex.lending.core.database.entities.DynamicKycMedia

/**
 * DynamicKycDao over the dynamic_kyc_media table, in the form Room generates: one row per KYC
 * document id with the media ids of its front and back pictures.
 */
class DynamicKycDaoImpl(private val __db: RoomDatabase) : DynamicKycDao {

    /**
     * On a conflict, INSERT OR REPLACE replaces the whole row, so any column left null on the new
     * entity becomes null instead of keeping its old value.
     */
    private val __insertionAdapterOfDynamicKycMedia = object : EntityInsertionAdapter<DynamicKycMedia>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `dynamic_kyc_media` (`documentID`,`frontMediaID`,`backMediaID`,`documentType`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement?, entity: DynamicKycMedia) {
            // Room types the statement as nullable, so this fails fast with
            // IllegalArgumentException if it is ever null.
            requireNotNull(statement)
            // documentID is bound directly, while the three optional columns go through
            // bindNullable so that a null becomes SQL NULL.
            statement.bindString(1, entity.documentID)
            bindNullable(statement, 2, entity.frontMediaID)
            bindNullable(statement, 3, entity.backMediaID)
            bindNullable(statement, 4, entity.documentType)
        }
    }

    /**
     * A SharedSQLiteStatement lets update reuse one compiled statement across calls through
     * acquire and release.
     */
    private val __preparedStmtOfUpdateFrontMediaId = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String =
            "UPDATE `dynamic_kyc_media` SET `frontMediaID` = ?, `documentType` = ? WHERE `documentID` = ?"
    }

    private val __preparedStmtOfUpdateBackMediaId = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String =
            "UPDATE `dynamic_kyc_media` SET `backMediaID` = ?, `documentType` = ? WHERE `documentID` = ?"
    }

    /**
     * This statement has no placeholders, so update binds nothing and every row is deleted.
     */
    private val __preparedStmtOfNukeDynamicKycTable = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM `dynamic_kyc_media`"
    }

    /**
     * Passing null is harmless here because this SQL has no '?', so select binds nothing.
     */
    override suspend fun getDynamicKycMediaList(): List<DynamicKycMedia> =
        select("SELECT * FROM `dynamic_kyc_media`", null)

    /**
     * Inserts a single entity in an explicit transaction, so the write is rolled back if the
     * adapter throws.
     */
    override suspend fun insertDynamicKycMediaList(dynamicKycMedia: DynamicKycMedia) {
        CoroutinesRoom.execute(__db, true) {
            __db.beginTransaction()
            try {
                __insertionAdapterOfDynamicKycMedia.insert(dynamicKycMedia)
                // Without this call, endTransaction would roll the insert back.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    }

    /**
     * The select returns every matching row, and firstOrNull keeps the first one or null. A null
     * kycId binds SQL NULL, and documentID = NULL matches no row, so the result is then null.
     */
    override suspend fun getDynamicKycMedia(kycId: String?): DynamicKycMedia? =
        select("SELECT * FROM `dynamic_kyc_media` WHERE `documentID` = ?", kycId).firstOrNull()

    /**
     * The arguments follow the SQL's placeholder order: frontMediaId binds to 1, kycType to 2 and
     * kycId to 3. A kycId with no row changes nothing, and no row is inserted.
     */
    override suspend fun updateFrontMediaId(kycId: String, kycType: String, frontMediaId: String) =
        update(__preparedStmtOfUpdateFrontMediaId, frontMediaId, kycType, kycId)

    override suspend fun updateBackMediaId(kycId: String, kycType: String, backMediaId: String) =
        update(__preparedStmtOfUpdateBackMediaId, backMediaId, kycType, kycId)

    override suspend fun nukeDynamicKycTable() = update(__preparedStmtOfNukeDynamicKycTable)

    /**
     * Binds args by position starting at 1, so callers must pass them in the order of the
     * statement's placeholders. They are all non-null strings, so no NULL can be bound here.
     */
    private suspend fun update(shared: SharedSQLiteStatement, vararg args: String) {
        CoroutinesRoom.execute(__db, true) {
            val stmt = shared.acquire()
            args.forEachIndexed { i, arg -> stmt.bindString(i + 1, arg) }
            __db.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
                // Released in finally, after the transaction ends, so the shared statement is
                // returned even when the update throws.
                shared.release(stmt)
            }
        }
    }

    private suspend fun select(sql: String, documentId: String?): List<DynamicKycMedia> {
        // Uses one argument slot when the SQL contains a '?' and none otherwise, so the WHERE
        // lookup gets 1 and the full-table read gets 0. It checks whether a '?' is present, not
        // how many there are, so SQL with one '?' or with several both get 1.
        val statement = RoomSQLiteQuery.acquire(sql, if (sql.contains('?')) 1 else 0)
        if (sql.contains('?')) {
            if (documentId == null) statement.bindNull(1) else statement.bindString(1, documentId)
        }
        // false marks a read that runs without a transaction, and the CancellationSignal lets
        // cancelling the coroutine cancel the query.
        return CoroutinesRoom.execute(__db, false, CancellationSignal()) {
            val cursor = query(__db, statement, false, null)
            try {
                // Each column index is looked up by name once, before the loop;
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing.
                val id = getColumnIndexOrThrow(cursor, "documentID")
                val front = getColumnIndexOrThrow(cursor, "frontMediaID")
                val back = getColumnIndexOrThrow(cursor, "backMediaID")
                val type = getColumnIndexOrThrow(cursor, "documentType")
                // Presized to the cursor's row count.
                val result = ArrayList<DynamicKycMedia>(cursor.count)
                while (cursor.moveToNext()) {
                    // documentID is read without a null check, while the three other columns map
                    // SQL NULL to null.
                    result.add(
                        DynamicKycMedia(
                            cursor.getString(id),
                            if (cursor.isNull(front)) null else cursor.getString(front),
                            if (cursor.isNull(back)) null else cursor.getString(back),
                            if (cursor.isNull(type)) null else cursor.getString(type)
                        )
                    )
                }
                result
            } finally {
                // The cursor and the pooled query are both released even if reading throws. After
                // release the RoomSQLiteQuery goes back to Room's pool, so it must not be used
                // again.
                cursor.close()
                statement.release()
            }
        }
    }

    /**
     * Needed because bindString cannot take null.
     */
    private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }
}
