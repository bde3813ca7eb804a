/*
 * Implements CategoryDao on Room for the category table. Writes go through a cached insert adapter
 * or a shared delete statement, each inside a transaction. Reads are Flows that run their query
 * again whenever the category table changes. Rows map to CategoryEntity column by column, in the
 * order of the INSERT column list. insertCategoryData runs the superclass body inside one
 * withTransaction block, so the DAO calls it makes commit or roll back together.
 */
package com.velvinor.partner.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvinor.partner.data.database.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the category table of schema version 32. The type argument of the CategoryDao
 * queries is the parent category id (parent_category_id).
 */
public final class CategoryDao_Impl extends CategoryDao {
  /**
   * The database that every statement and transaction in this class runs against.
   */
  public final RoomDatabase __db;

  /**
   * Reused for every insert; it holds one statement and binds each entity into it in turn.
   */
  public final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  /**
   * One DELETE statement shared across calls. acquire hands it out, and release must give it back.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCategories;

  /**
   * Creates the insert adapter and the delete statement once; later calls reuse them.
   */
  public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 9 follow the column list order, and bind below must keep that same order.
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE removes any row that collides on a key before inserting, so a category sent
        // again overwrites the stored one instead of failing.
        return "INSERT OR REPLACE INTO `category` (`id`,`category_id`,`parent_category_id`,`image`,`name`,`root_category_name`,`product_count`,`category_discount`,`ranking`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CategoryEntity value) {
        // The id is bound as a plain long; with id 7, nullif leaves 7 and the insert replaces row
        // 7 if it exists.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        stmt.bindLong(3, value.getParentCategoryId());
        // Only the image may be absent. Name and root category name are bound as strings and must
        // be present.
        if (value.getImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagePath());
        }
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getRootCategoryName());
        stmt.bindLong(7, value.getProductCount());
        // The float discount is widened to a double for binding; getFloat narrows it again when
        // the row is read back.
        stmt.bindDouble(8, value.getCategoryDiscount());
        stmt.bindLong(9, value.getRanking());
      }
    };
    this.__preparedStmtOfDeleteCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every child of one parent and leaves the rows of other parents alone. A parent
        // with no children deletes nothing.
        return "DELETE FROM category WHERE parent_category_id = ?";
      }
    };
  }

  /**
   * id is AUTOINCREMENT: an entity with id 0 binds NULL through nullif and gets a new row id.
   */
  @Override
  public Object insertCategories(final List<CategoryEntity> categories, final Continuation<? super Unit> $completion) {
    // The true flag runs the work on Room's transaction executor. The explicit transaction makes
    // the whole list one unit: a failure on any entity rolls back the ones before it, and an empty
    // list commits nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoryEntity.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCategories(final int parentCategoryId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategories.acquire();
        // The statement is bound before the transaction starts. It is released in finally after
        // endTransaction, so it returns to the pool even when the delete throws.
        _stmt.bindLong(1, parentCategoryId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCategories.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertCategoryData(final int parentCategoryId, final List<CategoryEntity> category, final Continuation<? super Unit> $completion) {
    // withTransaction suspends until a transaction is open and then runs the superclass
    // implementation. Calls it makes on this database join that same transaction.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return CategoryDao_Impl.super.insertCategoryData(parentCategoryId, category, __cont);
      }
    }, $completion);
  }

  /**
   * The children of one parent category, in stored order.
   */
  @Override
  public Flow<List<CategoryEntity>> getCategories(final int parentCategoryId) {
    final String _sql = "SELECT * FROM category WHERE parent_category_id = ?";
    // The query is acquired and bound once per Flow rather than once per emission. That is why it
    // is released in finalize below instead of after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, parentCategoryId);
    // Watching the category table means any insert, replace or delete there makes the Flow query
    // again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"category"}, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on each run; a missing column throws rather than reading
          // a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_category_id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRootCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "root_category_name");
          final int _cursorIndexOfProductCount = CursorUtil.getColumnIndexOrThrow(_cursor, "product_count");
          final int _cursorIndexOfCategoryDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "category_discount");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          // Sized to the row count. A parent with no children yields an empty list, not null.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpParentCategoryId = _cursor.getInt(_cursorIndexOfParentCategoryId);
            final String _tmpImagePath = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpRootCategoryName = _cursor.getString(_cursorIndexOfRootCategoryName);
            final int _tmpProductCount = _cursor.getInt(_cursorIndexOfProductCount);
            final float _tmpCategoryDiscount = _cursor.getFloat(_cursorIndexOfCategoryDiscount);
            final int _tmpRanking = _cursor.getInt(_cursorIndexOfRanking);
            _item = new CategoryEntity(_tmpId, _tmpCategoryId, _tmpParentCategoryId, _tmpImagePath, _tmpName, _tmpRootCategoryName, _tmpProductCount, _tmpCategoryDiscount, _tmpRanking);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Gives the shared query back only when the callable itself is finalized, because every
        // re-run of the Flow binds nothing new and reuses it.
        _statement.release();
      }
    });
  }

  /**
   * The first row stored for this category id, or null while there is none.
   */
  @Override
  public Flow<CategoryEntity> getCategory(final int categoryId) {
    // Filters on category_id, the category's own id, not on the row id column.
    final String _sql = "SELECT * FROM category WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, categoryId);
    // The Flow emits again on any change to the category table, including changes to other
    // categories.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"category"}, new Callable<CategoryEntity>() {
      @Override
      public CategoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_category_id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRootCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "root_category_name");
          final int _cursorIndexOfProductCount = CursorUtil.getColumnIndexOrThrow(_cursor, "product_count");
          final int _cursorIndexOfCategoryDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "category_discount");
          final int _cursorIndexOfRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "ranking");
          final CategoryEntity _result;
          // moveToFirst returns false on an empty cursor, which sends the code to the null branch
          // below.
          if (_cursor.moveToFirst()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpParentCategoryId = _cursor.getInt(_cursorIndexOfParentCategoryId);
            final String _tmpImagePath = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpRootCategoryName = _cursor.getString(_cursorIndexOfRootCategoryName);
            final int _tmpProductCount = _cursor.getInt(_cursorIndexOfProductCount);
            final float _tmpCategoryDiscount = _cursor.getFloat(_cursorIndexOfCategoryDiscount);
            final int _tmpRanking = _cursor.getInt(_cursorIndexOfRanking);
            _result = new CategoryEntity(_tmpId, _tmpCategoryId, _tmpParentCategoryId, _tmpImagePath, _tmpName, _tmpRootCategoryName, _tmpProductCount, _tmpCategoryDiscount, _tmpRanking);
          } else {
            _result = null;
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
