/*
 * Implements PreLoanFormJsonDao over Room's runtime, storing each form as two columns:
 * loanApplicationID and the payload map as JSON text. Insert and lookup suspend through
 * CoroutinesRoom.execute with a Continuation, while delete blocks the calling thread. A write
 * passes the payload through listToJson and a read passes the stored text through jsonToList, so a
 * form reads back as written only while those two converter methods stay inverse.
 */
package in.pelravex.lending.core.database.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.pelravex.lending.core.database.converters.HashMapConverter;
import in.pelravex.lending.core.database.entities.PreLoanFormJson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * PreLoanFormJsonDao over the pre_loan_form_json table, in the form Room generates. The payload
 * map is kept as JSON text (HashMapConverter); an insert replaces the form of the same loan
 * application.
 */
public final class PreLoanFormJsonDaoImpl implements PreLoanFormJsonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PreLoanFormJson> __insertionAdapterOfPreLoanFormJson;

  private final EntityDeletionOrUpdateAdapter<PreLoanFormJson> __deletionAdapterOfPreLoanFormJson;

  /**
   * One converter per DAO instance, shared by the insert adapter and getPreLoanFormData.
   */
  private final HashMapConverter __hashMapConverter = new HashMapConverter();

  public PreLoanFormJsonDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreLoanFormJson = new EntityInsertionAdapter<PreLoanFormJson>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pre_loan_form_json` (`loanApplicationID`,`payload`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreLoanFormJson value) {
        stmt.bindString(1, value.getLoanApplicationID());
        // The payload is bound as the converter's JSON string. bindString rejects null, so
        // listToJson must return text for every payload it is given.
        stmt.bindString(2, __hashMapConverter.listToJson(value.getPayload()));
      }
    };
    this.__deletionAdapterOfPreLoanFormJson = new EntityDeletionOrUpdateAdapter<PreLoanFormJson>(__db) {
      @Override
      public String createQuery() {
        // Matches only on loanApplicationID.
        return "DELETE FROM `pre_loan_form_json` WHERE `loanApplicationID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreLoanFormJson value) {
        stmt.bindString(1, value.getLoanApplicationID());
      }
    };
  }

  @Override
  public Object insertPreLoanFormData(final PreLoanFormJson preLoanFormJson,
      final Continuation<? super Unit> continuation) {
    // Runs on Room's transaction dispatcher. If the converter or the insert throws,
    // setTransactionSuccessful is skipped and the transaction rolls back.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfPreLoanFormJson.insert(preLoanFormJson);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object getPreLoanFormData(final String id,
      final Continuation<? super PreLoanFormJson> preLoanFormJsons) {
    // One placeholder, bound before the query is handed to the coroutine.
    final RoomSQLiteQuery _statement =
        RoomSQLiteQuery.acquire("SELECT * FROM `pre_loan_form_json` WHERE `loanApplicationID` = ?", 1);
    // A null id binds SQL NULL, and loanApplicationID = NULL matches no row, so the call then
    // returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // false marks a plain read without a transaction, and the signal lets coroutine cancellation
    // stop the query.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "loanApplicationID");
        final int _payload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
        // Only the first row is read, and with no row the suspending caller receives null.
        if (!_cursor.moveToFirst()) return null;
        return new PreLoanFormJson(_cursor.getString(_id),
            __hashMapConverter.jsonToList(_cursor.getString(_payload)));
      } finally {
        // The cursor and the pooled query are released even on early return or on a converter
        // exception.
        _cursor.close();
        _statement.release();
      }
    }, preLoanFormJsons);
  }

  @Override
  public void delete(final PreLoanFormJson mPrePreLoanFormJson) {
    // A blocking call, rejected inside a suspending transaction and, unless main-thread queries
    // are allowed, on the main thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the form's loanApplicationID is bound, so its payload has no effect on which row is
      // deleted, and a form with no stored row deletes nothing.
      __deletionAdapterOfPreLoanFormJson.handle(mPrePreLoanFormJson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
