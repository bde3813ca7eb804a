/*
 * Stores and reads per-user finance state rows in the finance_state table through Room. The
 * constructor builds one insertion adapter and two reusable statements. Each suspend write hands a
 * Callable to CoroutinesRoom.execute, and that Callable opens a transaction, runs its statement,
 * marks success and ends the transaction in finally. getState instead returns a Flow that runs its
 * query again whenever finance_state changes.
 */
package com.velvinor.partner.data.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvinor.partner.data.database.entity.FinanceStateEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public final class FinanceDao_Impl extends FinanceDao {
    public final RoomDatabase __db;
    /**
     * Built once and reused by every insertState call; it turns one entity into one INSERT OR
     * REPLACE row.
     */
    public final EntityInsertionAdapter<FinanceStateEntity> __insertionAdapterOfFinanceStateEntity;
    /**
     * Shared statements hand out one compiled statement at a time through acquire, and each caller
     * releases it after its transaction ends so the next call can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteStatesForUser;
    public final SharedSQLiteStatement __preparedStmtOfUpdateFinanceState;

    public FinanceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFinanceStateEntity = new EntityInsertionAdapter<FinanceStateEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL instead of 0. OR REPLACE makes a row that
                // conflicts on a key overwrite the stored row rather than fail.
                return "INSERT OR REPLACE INTO `finance_state` (`id`,`user_id`,`info_id`,`state_id`,`credit_total`,`credit_available`,`credit_used`,`credit_used_percentage`,`case_number`,`approval_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, FinanceStateEntity value) {
                // Parameter indexes follow the column list in createQuery, from 1 for id to 10 for
                // approval_date; the four credit values are bound as doubles.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getUserId());
                stmt.bindLong(3, value.getInfoId());
                stmt.bindLong(4, value.getStateId());
                stmt.bindDouble(5, value.getCreditTotal());
                stmt.bindDouble(6, value.getCreditAvailable());
                stmt.bindDouble(7, value.getCreditUsed());
                stmt.bindDouble(8, value.getCreditUsedPercentage());
                stmt.bindLong(9, value.getCaseNumber());
                // approval_date is the only column bound as nullable here, so it gets SQL NULL
                // when absent.
                String approvalDate = value.getApprovalDate();
                if (approvalDate == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, approvalDate);
                }
            }
        };
        this.__preparedStmtOfUpdateFinanceState = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Only state_id changes; a user and info id pair that matches no row updates
                // nothing and raises no error.
                return "UPDATE finance_state SET state_id = ? WHERE user_id == ? AND info_id = ?";
            }
        };
        this.__preparedStmtOfDeleteStatesForUser = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM finance_state WHERE user_id == ?";
            }
        };
    }

    @Override // com.velvinor.partner.data.database.dao.FinanceDao
    public Object insertState(final FinanceStateEntity financeState, Continuation<? super Unit> continuation) {
        // The true flag runs the Callable in Room's transaction context; the suspend call resumes
        // only after the Callable returns or throws.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                RoomDatabase database = FinanceDao_Impl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    FinanceDao_Impl.this.__insertionAdapterOfFinanceStateEntity.insert(financeState);
                    // Without this mark, endTransaction would roll the insert back; an exception
                    // from insert skips it, so a failed insert leaves the table as it was.
                    FinanceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FinanceDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.velvinor.partner.data.database.dao.FinanceDao
    public Object updateFinanceState(final int userId, final int infoId, final int newState, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // Binding happens before the transaction opens, in the order SET then WHERE. For
                // example (newState 5, userId 12, infoId 3) sets state_id to 5 on the row with
                // user_id 12 and info_id 3.
                SupportSQLiteStatement acquire = FinanceDao_Impl.this.__preparedStmtOfUpdateFinanceState.acquire();
                acquire.bindLong(1, newState);
                acquire.bindLong(2, userId);
                acquire.bindLong(3, infoId);
                RoomDatabase database = FinanceDao_Impl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    FinanceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FinanceDao_Impl.this.__db.endTransaction();
                    // Released after endTransaction even when the update throws, so the shared
                    // statement is never held past this call.
                    FinanceDao_Impl.this.__preparedStmtOfUpdateFinanceState.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.velvinor.partner.data.database.dao.FinanceDao
    public Object deleteStatesForUser(final int userId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = FinanceDao_Impl.this.__preparedStmtOfDeleteStatesForUser.acquire();
                acquire.bindLong(1, userId);
                RoomDatabase database = FinanceDao_Impl.this.__db;
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    FinanceDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FinanceDao_Impl.this.__db.endTransaction();
                    FinanceDao_Impl.this.__preparedStmtOfDeleteStatesForUser.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.velvinor.partner.data.database.dao.FinanceDao
    public Flow<FinanceStateEntity> getState(int userId) {
        // The query object is acquired once per Flow and kept for every re-run, so it is released
        // in finalize rather than after each call.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM finance_state WHERE user_id == ? LIMIT 1", 1);
        acquire.bindLong(1, userId);
        // The false flag reads without a transaction. Naming finance_state makes the Flow query
        // again and emit after any write to that table, including the three writes in this class.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"finance_state"}, new Callable<FinanceStateEntity>() {
            @Override // java.lang.Object
            public void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public FinanceStateEntity call() throws Exception {
                FinanceStateEntity financeStateEntity = null;
                Cursor query = DBUtil.query(FinanceDao_Impl.this.__db, acquire, false, null);
                try {
                    // Columns are found by name, so SELECT * maps correctly whatever the table's
                    // column order; a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "info_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "state_id");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "credit_total");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "credit_available");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "credit_used");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "credit_used_percentage");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "case_number");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "approval_date");
                    if (query.moveToFirst()) {
                        // Credit values bound as doubles are read back with getFloat, so they
                        // return at float precision; approval_date becomes null when the column
                        // holds NULL, and the Flow emits null when the user has no row.
                        financeStateEntity = new FinanceStateEntity(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getFloat(columnIndexOrThrow5), query.getFloat(columnIndexOrThrow6), query.getFloat(columnIndexOrThrow7), query.getFloat(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                    }
                    return financeStateEntity;
                } finally {
                    query.close();
                }
            }
        });
    }

    // Runs the base implementation inside a database transaction.
    @Override // com.velvinor.partner.data.database.dao.FinanceDao
    public Object insertFinanceState(final FinanceStateEntity financeState, Continuation<? super Unit> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                // Passing the transaction's continuation to the inherited FinanceDao body keeps
                // its database calls inside this transaction, so an exception from it rolls back
                // everything it wrote.
                return FinanceDao_Impl.super.insertFinanceState(financeState, transactionContinuation);
            }
        }, continuation);
    }
}
