/*
 * Keeps payment records and one virtual account with its receivers in Room tables. Payments are
 * written as a transactional INSERT OR REPLACE batch on the transaction executor, read through a
 * Flow sorted by order_date descending, and cleared by a blocking delete. Account rows and
 * receiver rows are written and cleared by blocking calls. A Flow reads one account row and
 * attaches its receivers with a second query matched on account_id, all in one transaction, and
 * re-runs when either table changes. Two suspend methods run base-class logic inside one
 * suspending transaction so that its steps commit together.
 */
package com.velvinor.partner.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvinor.partner.data.database.entity.PaymentEntity;
import com.velvinor.partner.data.database.entity.VirtualAccountEntity;
import com.velvinor.partner.data.database.entity.VirtualAccountInsertData;
import com.velvinor.partner.data.database.entity.VirtualAccountReceiverEntity;
import com.velvinor.partner.data.database.entity.VirtualAccountWithReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the payments, virtual_account and virtual_account_receiver tables of schema
 * version 32. The invoices of PaymentDao are the payments rows, newest order_date first.
 */
public final class PaymentDao_Impl extends PaymentDao {
  /**
   * Shared by every method. Transactions run on it, and Flows register their tables with its
   * invalidation tracker.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PaymentEntity> __insertionAdapterOfPaymentEntity;

  /**
   * Writes one account row per call. Its text account_id is the key that receiver rows point back
   * to.
   */
  public final EntityInsertionAdapter<VirtualAccountEntity> __insertionAdapterOfVirtualAccountEntity;

  /**
   * Writes receiver rows whose account_id links them to an account. The Flow below groups
   * receivers by that value.
   */
  public final EntityInsertionAdapter<VirtualAccountReceiverEntity> __insertionAdapterOfVirtualAccountReceiverEntity;

  /**
   * Compiled DELETE statements reused across calls; each use pairs acquire with release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeletePayments;

  public final SharedSQLiteStatement __preparedStmtOfDeleteVirtualAccounts;

  public PaymentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentEntity = new EntityInsertionAdapter<PaymentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A payment that clashes with a stored row on a key replaces that row, so re-sending the
        // same payments leaves one row for each.
        return "INSERT OR REPLACE INTO `payments` (`payment_id`,`order_id`,`order_date`,`payment_amount`,`payment_type`,`txn_id`,`vpa`,`status_id`,`bank_name`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PaymentEntity value) {
        stmt.bindLong(1, value.getPaymentId());
        // order_id is the only nullable payment column. A null Integer is stored as SQL NULL and
        // read back as null, not 0.
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrderId());
        }
        // The text columns from here on are bound without null checks, so the entity must carry
        // values for them.
        stmt.bindString(3, value.getDate());
        stmt.bindDouble(4, value.getPaymentAmount());
        stmt.bindString(5, value.getPaymentType());
        stmt.bindString(6, value.getTxnId());
        stmt.bindString(7, value.getVpa());
        stmt.bindLong(8, value.getStatusId());
        stmt.bindString(9, value.getBankName());
      }
    };
    this.__insertionAdapterOfVirtualAccountEntity = new EntityInsertionAdapter<VirtualAccountEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `virtual_account` (`account_id`,`account_name`,`account_entity`,`account_status`,`account_description`,`account_amount_expected`,`account_amount_paid`,`account_customer_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final VirtualAccountEntity value) {
        // account_id is text. The same string later serves as the key of the receiver map.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getEntity());
        stmt.bindString(4, value.getStatus());
        stmt.bindString(5, value.getDescription());
        // A null expected amount is stored as NULL and read back as a null Integer. The paid
        // amount below is always bound as a number.
        if (value.getAmountExpected() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAmountExpected());
        }
        stmt.bindLong(7, value.getAmountPaid());
        stmt.bindString(8, value.getCustomerId());
      }
    };
    this.__insertionAdapterOfVirtualAccountReceiverEntity = new EntityInsertionAdapter<VirtualAccountReceiverEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `virtual_account_receiver` (`receiver_id`,`account_id`,`receiver_name`,`receiver_entity`,`receiver_ifsc`,`receiver_bank_name`,`receiver_account_number`,`receiver_address`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final VirtualAccountReceiverEntity value) {
        stmt.bindString(1, value.getReceiverId());
        // The receiver's getId value fills account_id, which links the receiver to its owning
        // account row.
        stmt.bindString(2, value.getId());
        // All six receiver detail columns may be NULL, and each null entity value is bound as
        // NULL.
        if (value.getReceiverName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReceiverName());
        }
        if (value.getReceiverEntity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiverEntity());
        }
        if (value.getIfsc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIfsc());
        }
        if (value.getBankName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBankName());
        }
        if (value.getAccountNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccountNumber());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
      }
    };
    this.__preparedStmtOfDeletePayments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every payment row is removed.
        return "DELETE FROM payments";
      }
    };
    this.__preparedStmtOfDeleteVirtualAccounts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every account row; the method comment describes what happens to receivers.
        return "DELETE FROM virtual_account";
      }
    };
  }

  @Override
  public Flow<List<PaymentEntity>> getPayments() {
    final String _sql = "SELECT * FROM payments ORDER BY order_date DESC";
    // The statement takes no arguments, so it is re-run unchanged on each invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the payments table is observed. Any write to it re-runs the query and emits the full
    // sorted list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"payments"}, new Callable<List<PaymentEntity>>() {
      @Override
      public List<PaymentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "order_date");
          final int _cursorIndexOfPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_amount");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_type");
          final int _cursorIndexOfTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, "txn_id");
          final int _cursorIndexOfVpa = CursorUtil.getColumnIndexOrThrow(_cursor, "vpa");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_name");
          final List<PaymentEntity> _result = new ArrayList<PaymentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PaymentEntity _item;
            final int _tmpPaymentId = _cursor.getInt(_cursorIndexOfPaymentId);
            // A NULL order_id becomes a null Integer instead of the 0 that getInt would return.
            final Integer _tmpOrderId = _cursor.isNull(_cursorIndexOfOrderId) ? null : _cursor.getInt(_cursorIndexOfOrderId);
            final String _tmpDate = _cursor.getString(_cursorIndexOfOrderDate);
            // Read as a double, matching the double bound on insert.
            final double _tmpPaymentAmount = _cursor.getDouble(_cursorIndexOfPaymentAmount);
            final String _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            final String _tmpTxnId = _cursor.getString(_cursorIndexOfTxnId);
            final String _tmpVpa = _cursor.getString(_cursorIndexOfVpa);
            final int _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
            final String _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
            _item = new PaymentEntity(_tmpPaymentId, _tmpOrderId, _tmpDate, _tmpPaymentAmount, _tmpPaymentType, _tmpTxnId, _tmpVpa, _tmpStatusId, _tmpBankName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertPaymentList(final List<PaymentEntity> payments, final Continuation<? super Unit> $completion) {
    // true sends the Callable to Room's transaction executor. The explicit transaction makes the
    // whole list commit or roll back as one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPaymentEntity.insert(payments);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deletePayments() {
    // This is a blocking call. It fails fast when made from a coroutine context inherited from a
    // suspending Room transaction, instead of blocking on a transaction held by another thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePayments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the finally after the transaction ends, so a failed delete still returns the
      // shared statement.
      __preparedStmtOfDeletePayments.release(_stmt);
    }
  }

  @Override
  public void insertVirtualAccounts(final VirtualAccountEntity virtualAccounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An account whose key clashes with a stored one replaces it.
      __insertionAdapterOfVirtualAccountEntity.insert(virtualAccounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAccountReceiverEntities(final List<VirtualAccountReceiverEntity> virtualAccounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction. That transaction is separate from the account
      // insert unless the caller is already inside one.
      __insertionAdapterOfVirtualAccountReceiverEntity.insert(virtualAccounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Foreign keys are on, so the receivers of the deleted account go with it (ON DELETE CASCADE).
   */
  @Override
  public void deleteVirtualAccounts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVirtualAccounts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVirtualAccounts.release(_stmt);
    }
  }

  /**
   * Runs in a transaction so that the account row and its receivers are read from one state.
   */
  @Override
  public Flow<VirtualAccountWithReceiver> getVirtualAccounts() {
    // LIMIT 1 has no ORDER BY, so when several accounts are stored, SQLite decides which one is
    // returned.
    final String _sql = "SELECT * FROM virtual_account LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true runs the reads on Room's transaction path. Both tables are observed, so a change to an
    // account or to any receiver re-runs the read.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"virtual_account_receiver", "virtual_account"}, new Callable<VirtualAccountWithReceiver>() {
      @Override
      public VirtualAccountWithReceiver call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
            final int _cursorIndexOfAccountEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "account_entity");
            final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
            final int _cursorIndexOfAccountDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "account_description");
            final int _cursorIndexOfAccountAmountExpected = CursorUtil.getColumnIndexOrThrow(_cursor, "account_amount_expected");
            final int _cursorIndexOfAccountAmountPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "account_amount_paid");
            final int _cursorIndexOfAccountCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_customer_id");
            final ArrayMap<String, ArrayList<VirtualAccountReceiverEntity>> _collectionReceiverEntities = new ArrayMap<String, ArrayList<VirtualAccountReceiverEntity>>();
            // The first pass records each account_id with an empty list, so an account without
            // receivers gets an empty list rather than null. With LIMIT 1, the map holds at most
            // one key.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfAccountId);
              if (!_collectionReceiverEntities.containsKey(_tmpKey)) {
                _collectionReceiverEntities.put(_tmpKey, new ArrayList<VirtualAccountReceiverEntity>());
              }
            }
            // Moves the cursor back before the first row, undoing the key pass.
            _cursor.moveToPosition(-1);
            // The lists are filled before the account object is built, so the list passed to
            // VirtualAccountWithReceiver is already complete.
            __fetchRelationshipVirtualAccountReceiver(_collectionReceiverEntities);
            final VirtualAccountWithReceiver _result;
            // When there is no account row, the Flow emits null.
            if (_cursor.moveToFirst()) {
              final VirtualAccountEntity _tmpVirtualAccount;
              final String _tmpId = _cursor.getString(_cursorIndexOfAccountId);
              final String _tmpName = _cursor.getString(_cursorIndexOfAccountName);
              final String _tmpEntity = _cursor.getString(_cursorIndexOfAccountEntity);
              final String _tmpStatus = _cursor.getString(_cursorIndexOfAccountStatus);
              final String _tmpDescription = _cursor.getString(_cursorIndexOfAccountDescription);
              final Integer _tmpAmountExpected = _cursor.isNull(_cursorIndexOfAccountAmountExpected) ? null : _cursor.getInt(_cursorIndexOfAccountAmountExpected);
              final int _tmpAmountPaid = _cursor.getInt(_cursorIndexOfAccountAmountPaid);
              final String _tmpCustomerId = _cursor.getString(_cursorIndexOfAccountCustomerId);
              _tmpVirtualAccount = new VirtualAccountEntity(_tmpId, _tmpName, _tmpEntity, _tmpStatus, _tmpDescription, _tmpAmountExpected, _tmpAmountPaid, _tmpCustomerId);
              // The list is looked up by the same account_id string that served as the key in the
              // first pass.
              final ArrayList<VirtualAccountReceiverEntity> _tmpReceiverEntities = _collectionReceiverEntities.get(_cursor.getString(_cursorIndexOfAccountId));
              _result = new VirtualAccountWithReceiver(_tmpVirtualAccount, _tmpReceiverEntities);
            } else {
              _result = null;
            }
            // Marked successful even though nothing was written, so the read transaction ends with
            // a commit rather than a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills each account's receiver list, keyed by account_id, with one IN query for all keys.
   */
  private void __fetchRelationshipVirtualAccountReceiver(
      @NonNull final ArrayMap<String, ArrayList<VirtualAccountReceiverEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no accounts, no receiver query is built at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `virtual_account_receiver` WHERE `account_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key: two keys give IN (?,?), bound at positions 1 and 2 in key-set
    // order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "account_id");
      // Without an account_id column, no row can be matched, so every list stays as the first pass
      // left it.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfReceiverName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_name");
      final int _cursorIndexOfReceiverEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_entity");
      final int _cursorIndexOfReceiverIfsc = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_ifsc");
      final int _cursorIndexOfReceiverBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_bank_name");
      final int _cursorIndexOfReceiverAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_account_number");
      final int _cursorIndexOfReceiverAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_address");
      while (_cursor.moveToNext()) {
        // Rows whose account_id is not a key are skipped. Matches are appended to that account's
        // list in cursor order.
        final ArrayList<VirtualAccountReceiverEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final VirtualAccountReceiverEntity _item;
          final String _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
          final String _tmpId = _cursor.getString(_cursorIndexOfAccountId);
          final String _tmpReceiverName = _cursor.isNull(_cursorIndexOfReceiverName) ? null : _cursor.getString(_cursorIndexOfReceiverName);
          final String _tmpReceiverEntity = _cursor.isNull(_cursorIndexOfReceiverEntity) ? null : _cursor.getString(_cursorIndexOfReceiverEntity);
          final String _tmpIfsc = _cursor.isNull(_cursorIndexOfReceiverIfsc) ? null : _cursor.getString(_cursorIndexOfReceiverIfsc);
          final String _tmpBankName = _cursor.isNull(_cursorIndexOfReceiverBankName) ? null : _cursor.getString(_cursorIndexOfReceiverBankName);
          final String _tmpAccountNumber = _cursor.isNull(_cursorIndexOfReceiverAccountNumber) ? null : _cursor.getString(_cursorIndexOfReceiverAccountNumber);
          final String _tmpAddress = _cursor.isNull(_cursorIndexOfReceiverAddress) ? null : _cursor.getString(_cursorIndexOfReceiverAddress);
          _item = new VirtualAccountReceiverEntity(_tmpReceiverId, _tmpId, _tmpReceiverName, _tmpReceiverEntity, _tmpIfsc, _tmpBankName, _tmpAccountNumber, _tmpAddress);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
      // The IN query came from Room's pool and goes back there after the cursor is closed.
      _stmt.release();
    }
  }

  @Override
  public Object insertPayments(final List<PaymentEntity> payments, final Continuation<? super Unit> $completion) {
    // Runs the base class's insertPayments in one suspending transaction. Room calls made within
    // it on this database join that transaction, so they commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> p1) {
        // super reaches the base class's body; calling the override again would recurse.
        return PaymentDao_Impl.super.insertPayments(payments, p1);
      }
    }, $completion);
  }

  @Override
  public Object insertVirtualAccountsData(final VirtualAccountInsertData data, final Continuation<? super Unit> $completion) {
    // Same wrapping for the virtual account data: everything the base method writes through this
    // database lands in a single commit or is rolled back as a whole.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> p1) {
        return PaymentDao_Impl.super.insertVirtualAccountsData(data, p1);
      }
    }, $completion);
  }
}
