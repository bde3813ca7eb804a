/*
 * Implements FarmerRequestDao on Room by saving requests and their product items and reading them
 * back as FarmerRequestData pairs. Each suspend method hands a Callable to CoroutinesRoom.execute,
 * and each write runs inside an explicit transaction. The two getRequests overloads return Flows
 * that run their query again whenever either table changes. Each read first loads the request
 * rows, then keys an item list by each request id, and then fills those lists through
 * __fetchRelationshipFarmerRequestItem before pairing every request with its list. The
 * FarmerRequestInsertData overload runs the superclass body inside one suspend transaction.
 */
package com.velvinor.partner.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.velvinor.partner.data.database.entity.FarmerRequestData;
import com.velvinor.partner.data.database.entity.FarmerRequestEntity;
import com.velvinor.partner.data.database.entity.FarmerRequestInsertData;
import com.velvinor.partner.data.database.entity.FarmerRequestItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the farmer_request and farmer_request_product_item tables of schema version
 * 32.
 */
public final class FarmerRequestDao_Impl extends FarmerRequestDao {
  /**
   * Every query, transaction and shared statement in this class runs against this database.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused on every list insert, so the SQL is compiled only
   * once.
   */
  public final EntityInsertionAdapter<FarmerRequestEntity> __insertionAdapterOfFarmerRequestEntity;

  public final EntityInsertionAdapter<FarmerRequestItemEntity> __insertionAdapterOfFarmerRequestItemEntity;

  /**
   * A SharedSQLiteStatement hands out one compiled statement per acquire, and every caller must
   * release it in a finally block, as the delete methods do, so that it can be used again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteRequest;

  public final SharedSQLiteStatement __preparedStmtOfDeleteRequests;

  public FarmerRequestDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFarmerRequestEntity = new EntityInsertionAdapter<FarmerRequestEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a request whose id already exists overwrites the stored row instead of
        // failing with a constraint error.
        return "INSERT OR REPLACE INTO `farmer_request` (`id`,`status_id`,`zoho_lead_id`,`date`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FarmerRequestEntity value) {
        // The bind indexes 1 to 4 follow the column list in createQuery, so reordering either one
        // means reordering the other.
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getStatusId());
        stmt.bindString(3, value.getZohoLeadId());
        stmt.bindString(4, value.getDate());
      }
    };
    this.__insertionAdapterOfFarmerRequestItemEntity = new EntityInsertionAdapter<FarmerRequestItemEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `farmer_request_product_item` (`id`,`product_id`,`request_id`,`is_confirmed`,`product_name`,`quantity`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final FarmerRequestItemEntity value) {
        // A nonzero id such as 7 is bound unchanged, so OR REPLACE overwrites the stored item 7
        // instead of adding a new row.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getProductId());
        stmt.bindString(3, value.getRequestId());
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The fetch helper reads it
        // back with != 0, so any nonzero value becomes true.
        final int _tmpIsConfirmed = value.isStockConfirmed() ? 1 : 0;
        stmt.bindLong(4, _tmpIsConfirmed);
        stmt.bindString(5, value.getProductName());
        stmt.bindLong(6, value.getQuantity());
      }
    };
    // The request id placeholder is bound on each call inside deleteRequest.
    this.__preparedStmtOfDeleteRequest = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM farmer_request WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteRequests = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM farmer_request";
      }
    };
  }

  @Override
  public Object insertRequests(final List<FarmerRequestEntity> requests, final Continuation<? super Unit> $completion) {
    // Passing true tells CoroutinesRoom that the callable opens its own transaction, so it runs on
    // the database's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction makes the whole list atomic: if one insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row already
        // written from the list.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFarmerRequestEntity.insert(requests);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * id is AUTOINCREMENT: an item with id 0 binds NULL through nullif and gets a new row id.
   */
  @Override
  public Object insertRequestItems(final List<FarmerRequestItemEntity> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFarmerRequestItemEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Every request with its items, highest status id first.
   */
  @Override
  public Flow<List<FarmerRequestData>> getRequests() {
    final String _sql = "SELECT * FROM farmer_request ORDER BY status_id DESC";
    // The query is acquired once for the life of the Flow and released only in finalize, because
    // each emission runs the same statement again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A write to either named table invalidates the Flow and calls call again. The item table is
    // listed because each result embeds items.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"farmer_request_product_item", "farmer_request"}, new Callable<List<FarmerRequestData>>() {
      @Override
      public List<FarmerRequestData> call() throws Exception {
        // Reading the requests and their items in one transaction gives both queries the same
        // snapshot, so a write landing between them cannot pair requests with item lists that no
        // longer match.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
            final int _cursorIndexOfZohoLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoho_lead_id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final ArrayMap<String, ArrayList<FarmerRequestItemEntity>> _collectionItemEntities = new ArrayMap<String, ArrayList<FarmerRequestItemEntity>>();
            // The first pass gives each request id an empty list. The containsKey check keeps the
            // first list if an id appears twice.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionItemEntities.containsKey(_tmpKey)) {
                _collectionItemEntities.put(_tmpKey, new ArrayList<FarmerRequestItemEntity>());
              }
            }
            // Rewinding to before the first row is required: without it the second loop would
            // start past the end and return an empty result.
            _cursor.moveToPosition(-1);
            __fetchRelationshipFarmerRequestItem(_collectionItemEntities);
            final List<FarmerRequestData> _result = new ArrayList<FarmerRequestData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FarmerRequestEntity _tmpRequest;
              final String _tmpId = _cursor.getString(_cursorIndexOfId);
              final int _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
              final String _tmpZohoLeadId = _cursor.getString(_cursorIndexOfZohoLeadId);
              final String _tmpDate = _cursor.getString(_cursorIndexOfDate);
              _tmpRequest = new FarmerRequestEntity(_tmpId, _tmpStatusId, _tmpZohoLeadId, _tmpDate);
              // Every id was put into the map in the first pass, so a request without items gets
              // an empty list rather than null.
              final ArrayList<FarmerRequestItemEntity> _tmpItemEntities = _collectionItemEntities.get(_cursor.getString(_cursorIndexOfId));
              _result.add(new FarmerRequestData(_tmpRequest, _tmpItemEntities));
            }
            // The transaction is marked successful only after every row has been built, so any
            // exception while building leaves nothing committed.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled query is released only when the Callable itself is finalized, not after each
      // emission.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The response of FarmerRequestDao is the status_id column: requests with the given status or
   * status 1, highest status id first.
   */
  @Override
  public Flow<List<FarmerRequestData>> getRequests(final int userId) {
    // For example, an argument of 3 returns the rows with status 3 followed by the rows with
    // status 1. An argument of 1 returns only the rows with status 1.
    final String _sql = "SELECT * FROM farmer_request WHERE status_id = ? OR status_id = 1 ORDER BY status_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The int parameter is bound as the status_id value to compare against.
    _statement.bindLong(1, userId);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"farmer_request_product_item", "farmer_request"}, new Callable<List<FarmerRequestData>>() {
      @Override
      public List<FarmerRequestData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "status_id");
            final int _cursorIndexOfZohoLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoho_lead_id");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final ArrayMap<String, ArrayList<FarmerRequestItemEntity>> _collectionItemEntities = new ArrayMap<String, ArrayList<FarmerRequestItemEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionItemEntities.containsKey(_tmpKey)) {
                _collectionItemEntities.put(_tmpKey, new ArrayList<FarmerRequestItemEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipFarmerRequestItem(_collectionItemEntities);
            final List<FarmerRequestData> _result = new ArrayList<FarmerRequestData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FarmerRequestEntity _tmpRequest;
              final String _tmpId = _cursor.getString(_cursorIndexOfId);
              final int _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
              final String _tmpZohoLeadId = _cursor.getString(_cursorIndexOfZohoLeadId);
              final String _tmpDate = _cursor.getString(_cursorIndexOfDate);
              _tmpRequest = new FarmerRequestEntity(_tmpId, _tmpStatusId, _tmpZohoLeadId, _tmpDate);
              final ArrayList<FarmerRequestItemEntity> _tmpItemEntities = _collectionItemEntities.get(_cursor.getString(_cursorIndexOfId));
              _result.add(new FarmerRequestData(_tmpRequest, _tmpItemEntities));
            }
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

  @Override
  public Object getRequestsCount(final int status, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM farmer_request WHERE status_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, status);
    // The cancellation signal lets a cancelled coroutine stop the query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs this single read without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row even when no rows match, and the 0 branch only covers a
          // cursor that comes back empty.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so it is released here after the single read. The Flows keep
          // theirs until finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Foreign keys are on, so the items of the request go with it (ON DELETE CASCADE).
   */
  @Override
  public Object deleteRequest(final String requestId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRequest.acquire();
        // With a null id the statement becomes id = NULL, which matches no row in SQL, so the call
        // deletes nothing.
        if (requestId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, requestId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement goes back to the shared pool only after the transaction has ended,
          // whether it committed or rolled back.
          __preparedStmtOfDeleteRequest.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRequests(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There is no WHERE clause and no argument to bind, so this removes every request row.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRequests.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRequests.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertRequests(final FarmerRequestInsertData data, final Continuation<? super Unit> $completion) {
    // withTransaction wraps the whole superclass body in one suspend transaction, so its writes
    // commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        // The qualified super call reaches FarmerRequestDao's own insertRequests(data) instead of
        // this override, which would otherwise call itself forever.
        return FarmerRequestDao_Impl.super.insertRequests(data, __cont);
      }
    }, $completion);
  }

  /**
   * Fills each request's item list, keyed by request_id, with IN queries of at most
   * RoomDatabase.MAX_BIND_PARAMETER_CNT keys each.
   */
  private void __fetchRelationshipFarmerRequestItem(
      @NonNull final ArrayMap<String, ArrayList<FarmerRequestItemEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no request ids there is nothing to look up, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters, so large key sets are split into chunks. With
    // Room's limit of 999, 2100 keys run as chunks of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<FarmerRequestItemEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<FarmerRequestItemEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each chunk holds the same ArrayList objects as the outer map, so items added by the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipFarmerRequestItem(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FarmerRequestItemEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // This sends the last chunk, which is smaller than the limit, and is skipped when the key
      // count is an exact multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipFarmerRequestItem(_tmpInnerMap);
      }
      // The return stops the oversized map from also being queried as a whole.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `farmer_request_product_item` WHERE `request_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders writes one comma-separated question mark per key, for example ?,?,? for
    // three keys.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    // Keys are bound from index 1 in key-set iteration order, which has no effect on an IN match.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing, so a missing request_id column leaves every
      // list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "request_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "request_id");
      final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_confirmed");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      while (_cursor.moveToNext()) {
        // Only rows whose request_id is a key in this map are kept, and the null check skips all
        // others.
        final ArrayList<FarmerRequestItemEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final FarmerRequestItemEntity _item;
          final int _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
          final String _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
          final boolean _tmpIsStockConfirmed = _cursor.getInt(_cursorIndexOfIsConfirmed) != 0;
          final String _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
          final int _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          _item = new FarmerRequestItemEntity(_tmpId, _tmpProductId, _tmpRequestId, _tmpIsStockConfirmed, _tmpProductName, _tmpQuantity);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are freed on every path, including the early return
      // above.
      _stmt.release();
    }
  }
}
