/*
 * Implements the Room DAO for three tables of administrative areas: admin_state, admin_district
 * keyed by state, and admin_sub_district keyed by state and district. Three insertion adapters,
 * built once in the constructor against the shared RoomDatabase, turn entities into INSERT OR
 * REPLACE statements. Each insert method runs its adapter inside a transaction through
 * CoroutinesRoom.execute and resumes the caller's continuation. The three getters return Flows of
 * name lists that Room re-queries whenever their observed table is invalidated, so writes through
 * this class reach open collectors.
 */
package com.velvinor.partner.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvinor.partner.data.database.entity.AdminDivisionDistrictEntity;
import com.velvinor.partner.data.database.entity.AdminDivisionStateEntity;
import com.velvinor.partner.data.database.entity.AdminDivisionSubDistrictEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class AdminDivisionDao_Impl extends AdminDivisionDao {
  /**
   * __db is shared by all adapters and queries; every statement, transaction and invalidation here
   * goes through it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AdminDivisionStateEntity> __insertionAdapterOfAdminDivisionStateEntity;

  public final EntityInsertionAdapter<AdminDivisionDistrictEntity> __insertionAdapterOfAdminDivisionDistrictEntity;

  public final EntityInsertionAdapter<AdminDivisionSubDistrictEntity> __insertionAdapterOfAdminDivisionSubDistrictEntity;

  public AdminDivisionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter takes its SQL from createQuery and calls bind once per entity. Under OR REPLACE,
    // a row that clashes on a unique or primary key replaces the stored row instead of failing the
    // insert.
    this.__insertionAdapterOfAdminDivisionStateEntity = new EntityInsertionAdapter<AdminDivisionStateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `admin_state` (`state_name`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AdminDivisionStateEntity value) {
        // A null name is bound as SQL NULL, so the entity is still inserted and parameter 1 always
        // receives a value.
        if (value.getState() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getState());
        }
      }
    };
    this.__insertionAdapterOfAdminDivisionDistrictEntity = new EntityInsertionAdapter<AdminDivisionDistrictEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders are 1-based and follow the column list, so the state goes to index 1 and
        // the district to index 2.
        return "INSERT OR REPLACE INTO `admin_district` (`state_name`,`district_name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AdminDivisionDistrictEntity value) {
        if (value.getState() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getState());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDistrict());
        }
      }
    };
    this.__insertionAdapterOfAdminDivisionSubDistrictEntity = new EntityInsertionAdapter<AdminDivisionSubDistrictEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The three placeholders follow column order: state, district, sub-district. bind must use
        // the same indices or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `admin_sub_district` (`state_name`,`district_name`,`sub_district_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AdminDivisionSubDistrictEntity value) {
        if (value.getState() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getState());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDistrict());
        }
        if (value.getSubDistrict() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubDistrict());
        }
      }
    };
  }

  @Override
  public Object insertStates(final List<AdminDivisionStateEntity> states,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction dispatcher. The callable still opens
    // its own transaction, so every row of the list commits together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction is paired with endTransaction in finally. If an insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the work back. For example,
        // a failure on the third of five states leaves none of the five stored. An empty list
        // commits a transaction that writes nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAdminDivisionStateEntity.insert(states);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value that resumes the waiting continuation once the commit is
          // done.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertDistricts(final List<AdminDivisionDistrictEntity> districts,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAdminDivisionDistrictEntity.insert(districts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSubDistricts(final List<AdminDivisionSubDistrictEntity> subDistricts,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAdminDivisionSubDistrictEntity.insert(subDistricts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<String>> getStates() {
    final String _sql = "SELECT state_name FROM admin_state";
    // The query takes no arguments, so acquire reserves zero bind slots, and this one statement
    // serves every re-run of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag queries outside a transaction. The table array tells Room's invalidation
    // tracker which table to watch, so any insert into admin_state re-runs call() and emits a
    // fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"admin_state"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // false skips copying the cursor, and null supplies no cancellation signal. The finally
        // block closes the cursor even if reading throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front, and an empty table yields an empty list rather than
          // null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL state_name becomes a null element instead of being dropped, so the list size
            // always equals the row count.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when the callable is finalized, because every
      // re-query of the flow reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<String>> getDistricts(final String stateName) {
    // state_name = ? is SQL equality. If stateName is null, NULL is bound, the comparison is never
    // true, and the flow emits an empty list.
    final String _sql = "SELECT district_name FROM admin_district WHERE state_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Arguments are bound once here, before the flow exists, and every re-query reuses them, so
    // another state needs a new getDistricts call.
    int _argIndex = 1;
    if (stateName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stateName);
    }
    // Only admin_district is observed, so changes to admin_state alone do not re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"admin_district"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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
  public Flow<List<String>> getSubDistricts(final String stateName, final String districtName) {
    // Both conditions must hold. For example, state A with district B returns only sub-districts
    // stored with exactly that pair, and a null in either argument yields an empty list.
    final String _sql = "SELECT sub_district_name FROM admin_sub_district WHERE state_name = ? AND district_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (stateName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stateName);
    }
    // _argIndex moves to 2 so districtName fills the second placeholder. Binding the two values
    // the other way round would match district names against state_name.
    _argIndex = 2;
    if (districtName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtName);
    }
    // Only admin_sub_district triggers re-queries, so inserting districts or states does not
    // refresh this flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"admin_sub_district"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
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
}
