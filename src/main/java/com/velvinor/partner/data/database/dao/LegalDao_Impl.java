/*
 * Stores versions of legal documents, keyed by a type string, in the legal_information table
 * through Room. Insert and delete each run one statement inside a transaction that is marked
 * successful before it ends, and delete releases its shared statement in finally. getDocument
 * returns a Flow of the highest-version row for a type, which queries again whenever the table
 * changes. getDocumentCount is a one-shot suspend read.
 */
package com.velvinor.partner.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvinor.partner.data.database.entity.LegalInformationEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class LegalDao_Impl extends LegalDao {
    public final RoomDatabase __db;
    /**
     * Built once and reused by every insert call; it maps one entity to one INSERT OR REPLACE row.
     */
    public final EntityInsertionAdapter<LegalInformationEntity> __insertionAdapterOfLegalInformationEntity;
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    public LegalDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLegalInformationEntity = new EntityInsertionAdapter<LegalInformationEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // There is no nullif here, so all four columns take the entity's values as given.
                // OR REPLACE overwrites a stored row that conflicts on a key instead of failing.
                return "INSERT OR REPLACE INTO `legal_information` (`type`,`version`,`date`,`content_html`) VALUES (?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, LegalInformationEntity value) {
                // Each string field is bound as SQL NULL when absent, since bindString is not
                // given null; version is bound as a plain long.
                String documentType = value.getDocumentType();
                if (documentType == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, documentType);
                }
                stmt.bindLong(2, value.getVersion());
                String updatedDate = value.getUpdatedDate();
                if (updatedDate == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, updatedDate);
                }
                String content = value.getContent();
                if (content == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, content);
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Removes every version of one type at once.
                return "DELETE FROM legal_information WHERE type == ?";
            }
        };
    }

    @Override // com.velvinor.partner.data.database.dao.LegalDao
    public Object insert(final LegalInformationEntity legalInformationEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                RoomDatabase database = LegalDao_Impl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    LegalDao_Impl.this.__insertionAdapterOfLegalInformationEntity.insert(legalInformationEntity);
                    LegalDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LegalDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.velvinor.partner.data.database.dao.LegalDao
    public Object delete(final String typeKey, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = LegalDao_Impl.this.__preparedStmtOfDelete.acquire();
                String key = typeKey;
                // A null key binds NULL, and type == NULL is never true in SQL, so the delete then
                // removes nothing.
                if (key == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, key);
                }
                RoomDatabase database = LegalDao_Impl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // An exception here skips setTransactionSuccessful, so endTransaction rolls
                    // back and no rows are removed.
                    acquire.executeUpdateDelete();
                    LegalDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LegalDao_Impl.this.__db.endTransaction();
                    // Released after the transaction ends, even on failure, so the next delete
                    // call can acquire the shared statement.
                    LegalDao_Impl.this.__preparedStmtOfDelete.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.velvinor.partner.data.database.dao.LegalDao
    public Flow<LegalInformationEntity> getDocument(String type) {
        // ORDER BY version DESC LIMIT 1 keeps only the newest version: if versions 1, 3 and 2 of a
        // type are stored, the query yields the row with version 3.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM legal_information WHERE type == ? ORDER BY version DESC LIMIT 1", 1);
        if (type == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, type);
        }
        // Listing legal_information makes the Flow run call again after any insert or delete. The
        // query object stays bound for those re-runs and is released only in finalize.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"legal_information"}, new Callable<LegalInformationEntity>() {
            @Override // java.lang.Object
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public LegalInformationEntity call() throws Exception {
                LegalInformationEntity legalInformationEntity;
                Cursor query = DBUtil.query(LegalDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "version");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "content_html");
                    // The Flow emits null when no row of the type exists, including for a null
                    // type.
                    if (query.moveToFirst()) {
                        legalInformationEntity = new LegalInformationEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                    } else {
                        legalInformationEntity = null;
                    }
                    return legalInformationEntity;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override // com.velvinor.partner.data.database.dao.LegalDao
    public Object getDocumentCount(String type, Continuation<? super Long> continuation) {
        // count(*) returns a single row even when nothing matches, so an unknown type yields 0. A
        // type with two stored versions yields 2.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(*) FROM legal_information WHERE type == ?", 1);
        if (type == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, type);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        // The false flag runs this read outside a transaction; the suspend call resumes with the
        // count once the Callable finishes.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                Long l;
                Cursor query = DBUtil.query(LegalDao_Impl.this.__db, acquire, false, null);
                try {
                    if (query.moveToFirst() && !query.isNull(0)) {
                        l = Long.valueOf(query.getLong(0));
                        return l;
                    }
                    l = null;
                    return l;
                } finally {
                    query.close();
                    // Unlike the Flow query, this query object serves one call only, so it is
                    // released together with the cursor.
                    acquire.release();
                }
            }
        }, continuation);
    }

    // Runs the base implementation inside a database transaction.
    @Override // com.velvinor.partner.data.database.dao.LegalDao
    public Object insertDocument(final LegalInformationEntity entity, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                // Passing the transaction's continuation to the inherited LegalDao body keeps its
                // database calls inside this transaction, so an exception from it rolls back all
                // of its writes.
                return LegalDao_Impl.super.insertDocument(entity, transactionContinuation);
            }
        }, continuation);
    }
}
