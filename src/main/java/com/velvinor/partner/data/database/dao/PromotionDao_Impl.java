/*
 * Reads and writes promotions and their product, category and feedback rows in SQLite through
 * Room. Each field built in the constructor holds one reusable SQL statement. The four insert
 * methods push a whole list through one statement inside a single transaction, and two shared
 * statements handle the bulk delete and the feedback reaction update. The list getter queries the
 * promotion table and the three single-row getters query views by id; all four return flows that
 * re-run their query when Room reports a change to the observed name. insertData wraps the
 * superclass's own insertData in a suspending transaction, so whatever that writes commits or
 * rolls back as one unit.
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

import com.velvinor.partner.data.database.entity.CategoryPromotionEntity;
import com.velvinor.partner.data.database.entity.CategoryPromotionView;
import com.velvinor.partner.data.database.entity.ProductPromotionEntity;
import com.velvinor.partner.data.database.entity.ProductPromotionView;
import com.velvinor.partner.data.database.entity.PromotionEntity;
import com.velvinor.partner.data.database.entity.PromotionFeedbackEntity;
import com.velvinor.partner.data.database.entity.PromotionFeedbackView;
import com.velvinor.partner.data.database.entity.PromotionInsertData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the promotion tables of schema version 32 and to the three views over them.
 * The PromotionView of PromotionDao is the promotion table.
 */
public final class PromotionDao_Impl extends PromotionDao {
  /**
   * Every adapter, shared statement and query below runs against this database, and the
   * transactions begun on it group their writes.
   */
  public final RoomDatabase __db;

  /**
   * Each insertion adapter compiles its INSERT once and rebinds it for every entity. All four use
   * OR REPLACE, so an entity whose key already exists overwrites the stored row instead of
   * failing.
   */
  public final EntityInsertionAdapter<PromotionEntity> __insertionAdapterOfPromotionEntity;

  public final EntityInsertionAdapter<ProductPromotionEntity> __insertionAdapterOfProductPromotionEntity;

  public final EntityInsertionAdapter<CategoryPromotionEntity> __insertionAdapterOfCategoryPromotionEntity;

  public final EntityInsertionAdapter<PromotionFeedbackEntity> __insertionAdapterOfPromotionFeedbackEntity;

  /**
   * A shared statement is handed out by acquire and must be given back by release. The methods
   * below release it in finally, so a failed execute still returns it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeletePromotions;

  public final SharedSQLiteStatement __preparedStmtOfUpdateReactionToPromotionFeedback;

  public PromotionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromotionEntity = new EntityInsertionAdapter<PromotionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The placeholder order must match the bind indexes below: id is 1 and update_time is 7.
        return "INSERT OR REPLACE INTO `promotion` (`id`,`title`,`sub_title`,`image_path`,`typeId`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PromotionEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getSubTitle());
        stmt.bindString(4, value.getImagePath());
        stmt.bindLong(5, value.getTypeId());
        stmt.bindString(6, value.getCreateTime());
        stmt.bindString(7, value.getUpdateTime());
      }
    };
    this.__insertionAdapterOfProductPromotionEntity = new EntityInsertionAdapter<ProductPromotionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `promotion_product` (`id`,`text`,`product_id`,`depot_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ProductPromotionEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getText());
        stmt.bindLong(3, value.getProductId());
        // depot_id is the only nullable column in this row. A null depotId is stored as SQL NULL,
        // and the view readers turn NULL back into null with isNull.
        if (value.getDepotId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDepotId());
        }
      }
    };
    this.__insertionAdapterOfCategoryPromotionEntity = new EntityInsertionAdapter<CategoryPromotionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `promotion_category` (`id`,`text`,`category_id`,`depot_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CategoryPromotionEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getText());
        stmt.bindLong(3, value.getCategoryId());
        // Same null handling as the product adapter: a missing depot is stored as NULL, not 0.
        if (value.getDepotId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDepotId());
        }
      }
    };
    this.__insertionAdapterOfPromotionFeedbackEntity = new EntityInsertionAdapter<PromotionFeedbackEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `promotion_feedback` (`id`,`question`,`positive_reaction`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final PromotionFeedbackEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getQuestion());
        // Three-state mapping: true is stored as 1, false as 0 and null as NULL. This keeps an
        // unanswered question apart from a negative answer.
        final Integer _tmpPositiveReaction = value.isReactionPositive() == null ? null : (value.isReactionPositive() ? 1 : 0);
        if (_tmpPositiveReaction == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmpPositiveReaction);
        }
      }
    };
    this.__preparedStmtOfDeletePromotions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so one execution removes every promotion row.
        return "DELETE FROM promotion";
      }
    };
    this.__preparedStmtOfUpdateReactionToPromotionFeedback = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The reaction is bound first and the id second, matching the two placeholders in order.
        return "UPDATE promotion_feedback SET positive_reaction = ? WHERE id = ?";
      }
    };
  }

  @Override
  public Flow<List<PromotionEntity>> getPromotions() {
    final String _sql = "SELECT * FROM promotion";
    // The statement is acquired once per getPromotions call, not once per query run. Every
    // re-query of the flow reuses it, and it goes back to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read is not wrapped in a transaction. The table array names what Room
    // watches, so a write to promotion makes the flow run call again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"promotion"}, new Callable<List<PromotionEntity>>() {
      @Override
      public List<PromotionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws when a column is absent, so a renamed column fails here
          // instead of reading from a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // An empty table gives an empty list, not null. The list is sized from the cursor's row
          // count up front.
          final List<PromotionEntity> _result = new ArrayList<PromotionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PromotionEntity _item;
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final String _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final int _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _item = new PromotionEntity(_tmpId, _tmpTitle, _tmpSubTitle, _tmpImagePath, _tmpTypeId, _tmpCreateTime, _tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // This runs when the Callable is garbage collected and returns the bound statement to
        // Room's pool. Releasing it inside call would break later re-runs of the same flow.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ProductPromotionView> getProductPromotion(final int id) {
    // The view exposes camelCase columns (subTitle, imagePath, createTime and so on), unlike the
    // snake_case table. The index lookups below use the view's names, so renaming a view column
    // breaks them at runtime.
    final String _sql = "SELECT * FROM ProductPromotionView WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound once here, so every re-run of the flow looks up the same row.
    _statement.bindLong(1, id);
    // Because the view name is observed, the query re-runs whenever Room reports a change for that
    // view.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ProductPromotionView"}, new Callable<ProductPromotionView>() {
      @Override
      public ProductPromotionView call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfDepotId = CursorUtil.getColumnIndexOrThrow(_cursor, "depotId");
          final ProductPromotionView _result;
          // LIMIT 1 together with moveToFirst means at most one row is mapped. When no row matches
          // the id, call returns null and the flow emits null.
          if (_cursor.moveToFirst()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final String _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final int _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpText = _cursor.getString(_cursorIndexOfText);
            final int _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            // For example, a NULL depot_id gives a null depotId and a depot_id of 7 gives 7.
            // Calling getInt without the isNull check would read NULL as 0.
            final Integer _tmpDepotId = _cursor.isNull(_cursorIndexOfDepotId) ? null : _cursor.getInt(_cursorIndexOfDepotId);
            _result = new ProductPromotionView(_tmpId, _tmpTitle, _tmpSubTitle, _tmpImagePath, _tmpTypeId, _tmpCreateTime, _tmpUpdateTime, _tmpText, _tmpProductId, _tmpDepotId);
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

  @Override
  public Flow<CategoryPromotionView> getCategoryPromotion(final int id) {
    // Same pattern as getProductPromotion, but against CategoryPromotionView, with categoryId in
    // place of productId.
    final String _sql = "SELECT * FROM CategoryPromotionView WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"CategoryPromotionView"}, new Callable<CategoryPromotionView>() {
      @Override
      public CategoryPromotionView call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfDepotId = CursorUtil.getColumnIndexOrThrow(_cursor, "depotId");
          final CategoryPromotionView _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final String _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final int _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpText = _cursor.getString(_cursorIndexOfText);
            final int _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            // The isNull check keeps a missing depot distinct from depot 0, as in the product view
            // reader.
            final Integer _tmpDepotId = _cursor.isNull(_cursorIndexOfDepotId) ? null : _cursor.getInt(_cursorIndexOfDepotId);
            _result = new CategoryPromotionView(_tmpId, _tmpTitle, _tmpSubTitle, _tmpImagePath, _tmpTypeId, _tmpCreateTime, _tmpUpdateTime, _tmpText, _tmpCategoryId, _tmpDepotId);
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

  @Override
  public Flow<PromotionFeedbackView> getPromotionFeedback(final int id) {
    // Same single-row, null-when-absent lookup as the other two view getters, here over
    // PromotionFeedbackView.
    final String _sql = "SELECT * FROM PromotionFeedbackView WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"PromotionFeedbackView"}, new Callable<PromotionFeedbackView>() {
      @Override
      public PromotionFeedbackView call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfIsReactionPositive = CursorUtil.getColumnIndexOrThrow(_cursor, "isReactionPositive");
          final PromotionFeedbackView _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
            final String _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final int _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final String _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            final String _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            // This reverses the feedback adapter's bind: NULL stays null, 0 reads false, and any
            // non-zero value, not only 1, reads true.
            final Boolean _tmpIsReactionPositive = _cursor.isNull(_cursorIndexOfIsReactionPositive) ? null : _cursor.getInt(_cursorIndexOfIsReactionPositive) != 0;
            _result = new PromotionFeedbackView(_tmpId, _tmpTitle, _tmpSubTitle, _tmpImagePath, _tmpTypeId, _tmpCreateTime, _tmpUpdateTime, _tmpQuestion, _tmpIsReactionPositive);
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

  @Override
  public void insertProductPromotions(final List<ProductPromotionEntity> entities) {
    // Room rejects this blocking call when a coroutine transaction is open on a different thread,
    // because its writes would otherwise fall outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in under one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch. An empty list commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductPromotionEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCategoryPromotions(final List<CategoryPromotionEntity> categoryPromotionEntities) {
    __db.assertNotSuspendingTransaction();
    // This is the same single-transaction batch as insertProductPromotions, applied to category
    // rows.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryPromotionEntity.insert(categoryPromotionEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPromotionFeedback(final List<PromotionFeedbackEntity> entities) {
    __db.assertNotSuspendingTransaction();
    // Feedback rows are batched the same way, and each row's reaction is stored with the
    // three-state mapping of its adapter.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromotionFeedbackEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPromotions(final List<PromotionEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Re-inserting a promotion with an existing id replaces that row, because its adapter uses
      // OR REPLACE.
      __insertionAdapterOfPromotionEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Foreign keys are on, so the product, category and feedback rows of each promotion go with it
   * (ON DELETE CASCADE).
   */
  @Override
  public void deletePromotions() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction. It
    // returns to the shared slot once the delete has committed or rolled back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePromotions.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded. Deleting from an empty table succeeds and changes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePromotions.release(_stmt);
    }
  }

  /**
   * A feedback row whose positive_reaction is set counts as answered; PromotionFeedbackView reads
   * it as isReactionPositive.
   */
  @Override
  public Object updateReactionToPromotionFeedback(final int id, final boolean isPositiveFeedback, final Continuation<? super Unit> $completion) {
    // With inTransaction true, the Callable runs on Room's transaction executor, or directly if a
    // transaction is already open, so the caller suspends instead of blocking. The inner begin and
    // end calls nest inside that transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReactionToPromotionFeedback.acquire();
        // For example, a false isPositiveFeedback binds 0, which getPromotionFeedback reads back
        // as false rather than null. This method never writes NULL, so an answer cannot be cleared
        // through it.
        _stmt.bindLong(1, isPositiveFeedback ? 1 : 0);
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
          // An id with no feedback row updates nothing and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateReactionToPromotionFeedback.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertData(final PromotionInsertData promotionInsertData,
      final Continuation<? super Unit> $completion) {
    // withTransaction suspends while the block runs in one transaction. If the block throws,
    // everything it wrote is rolled back and the exception reaches the caller.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> p1) {
        // This calls the superclass's insertData with the transaction's continuation. Calling
        // insertData on this object here would re-enter this override and recurse.
        return PromotionDao_Impl.super.insertData(promotionInsertData, p1);
      }
    }, $completion);
  }
}
