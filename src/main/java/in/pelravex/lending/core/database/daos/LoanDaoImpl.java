/*
 * Implements LoanDao over Room's runtime, with an insert adapter and a delete adapter built once
 * in the constructor. insertLoanData and delete block the calling thread. insertAll and
 * getLoanData take a Continuation and run through CoroutinesRoom.execute. Each write runs in its
 * own transaction, and each row maps to a Loan through four columns, with kycStatus and status
 * stored as integers.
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

import in.pelravex.lending.core.database.entities.loan.Loan;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * LoanDao over the loan table, in the form Room generates. Inserts replace a row with the same
 * loanApplicationID.
 */
public final class LoanDaoImpl implements LoanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Loan> __insertionAdapterOfLoan;

  private final EntityDeletionOrUpdateAdapter<Loan> __deletionAdapterOfLoan;

  public LoanDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoan = new EntityInsertionAdapter<Loan>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `loan` (`loanApplicationID`,`kycStatus`,`loanApplicationNum`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Loan value) {
        // The framework's bindString throws IllegalArgumentException on null, so loanApplicationID
        // and loanApplicationNum must be set on every Loan written.
        stmt.bindString(1, value.getLoanApplicationID());
        // kycStatus and status are ints, widened to long for SQLite's integer binding; getLoanData
        // reads them back with getInt.
        stmt.bindLong(2, value.getKycStatus());
        stmt.bindString(3, value.getLoanApplicationNum());
        stmt.bindLong(4, value.getStatus());
      }
    };
    this.__deletionAdapterOfLoan = new EntityDeletionOrUpdateAdapter<Loan>(__db) {
      @Override
      public String createQuery() {
        // Matches only on loanApplicationID, so the other fields of the Loan passed in play no
        // part in which row is deleted.
        return "DELETE FROM `loan` WHERE `loanApplicationID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Loan value) {
        stmt.bindString(1, value.getLoanApplicationID());
      }
    };
  }

  @Override
  public void insertLoanData(final Loan loan) {
    // Throws if called inside a suspending transaction, where a blocking call could deadlock;
    // beginTransaction also refuses the main thread unless main-thread queries are allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoan.insert(loan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Loan mLoan) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and it is discarded here; deleting a loan that
      // has no row does nothing.
      __deletionAdapterOfLoan.handle(mLoan);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAll(final List<Loan> loanData, final Continuation<? super Unit> continuation) {
    // true runs the block on Room's transaction dispatcher. The returned Object is either the
    // result or the coroutine-suspended marker, as the Kotlin suspend calling convention requires.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Each row goes through the same replacing statement inside one transaction, so either
        // every row is written or none is; an empty list commits nothing.
        __insertionAdapterOfLoan.insert(loanData);
        __db.setTransactionSuccessful();
        // The Callable must return a value, so the suspend function's Unit result is returned
        // here.
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Object getLoanData(final Continuation<? super List<Loan>> loans) {
    // Taken from Room's query pool with zero arguments and released in finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `loan`", 0);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "loanApplicationID");
        final int _kyc = CursorUtil.getColumnIndexOrThrow(_cursor, "kycStatus");
        final int _num = CursorUtil.getColumnIndexOrThrow(_cursor, "loanApplicationNum");
        final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        // Presized to the row count.
        final List<Loan> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // Columns are read by index without null checks and passed to Loan's constructor in the
          // same order the insert statement uses.
          _result.add(new Loan(_cursor.getString(_id), _cursor.getInt(_kyc), _cursor.getString(_num),
              _cursor.getInt(_status)));
        }
        return _result;
      } finally {
        _cursor.close();
        // Returns the pooled query even when reading throws.
        _statement.release();
      }
    }, loans);
  }
}
