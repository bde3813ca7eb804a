/*
 * Implements DukaanInventoryDao on Room for three tables: product variants, product companies and
 * inventory variants. Writes go through cached insert adapters or shared prepared statements, each
 * inside its own transaction. Reads are one-shot suspend queries that map rows back column by
 * column, turning category text into enum values through one Converters instance. Every row
 * carries a synced_at time, and the deleteOld methods drop rows below a cut-off. The
 * insertAndPrune methods and upsertInventoryVariant run their superclass bodies inside
 * withTransaction, so the DAO calls those bodies make form one unit.
 */
package com.velvinor.partner.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.velvinor.partner.data.database.Converters;
import com.velvinor.partner.data.database.entity.DukaanProductCompanyEntity;
import com.velvinor.partner.data.database.entity.DukaanProductVariantEntity;
import com.velvinor.partner.data.database.entity.InventoryProductVariantEntity;
import com.velvinor.partner.domain.dukaan.DukaanProductCategory;
import com.velvinor.partner.domain.dukaan.DukaanProductSubCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room access to the dukaan_product_variant, dukaan_product_company and inventory_product_variant
 * tables of schema version 32. Categories are stored by key through Converters.
 */
public final class DukaanInventoryDao_Impl extends DukaanInventoryDao {
  /**
   * Shared by every statement; all transactions here open and close on it.
   */
  public final RoomDatabase __db;

  /**
   * One converter for all adapters and queries. It maps DukaanProductCategory and
   * DukaanProductSubCategory values to the text stored in the category columns, and back again.
   */
  public final Converters __converters = new Converters();

  public final EntityInsertionAdapter<DukaanProductVariantEntity> __insertionAdapterOfDukaanProductVariantEntity;

  public final EntityInsertionAdapter<DukaanProductCompanyEntity> __insertionAdapterOfDukaanProductCompanyEntity;

  /**
   * Replaces any stored inventory variant that collides on a key; insertInventoryVariants uses it
   * for bulk writes.
   */
  public final EntityInsertionAdapter<InventoryProductVariantEntity> __insertionAdapterOfInventoryProductVariantEntity;

  /**
   * Same columns as the adapter above, but OR IGNORE, so a colliding row stays as it is.
   * insertInventoryVariant uses it and gets the insert result back.
   */
  public final EntityInsertionAdapter<InventoryProductVariantEntity> __insertionAdapterOfInventoryProductVariantEntity_1;

  /**
   * Each prepared statement from here on holds one SQL string and is lent out per call through
   * acquire and release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOldProductVariants;

  public final SharedSQLiteStatement __preparedStmtOfDeleteOldCompanies;

  public final SharedSQLiteStatement __preparedStmtOfUpdateInventoryVariant;

  public final SharedSQLiteStatement __preparedStmtOfDeleteInventoryVariant;

  public final SharedSQLiteStatement __preparedStmtOfDeleteOldInventoryVariants;

  /**
   * Creates every adapter and shared statement once; each holds one statement that later calls
   * reuse.
   */
  public DukaanInventoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDukaanProductVariantEntity = new EntityInsertionAdapter<DukaanProductVariantEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // All twelve placeholders follow the column list, and bind must fill them in the same
        // order.
        return "INSERT OR REPLACE INTO `dukaan_product_variant` (`variant_id`,`product_id`,`name`,`localized_name`,`localized_name_iso`,`category`,`sub_category`,`image_url`,`image_thumbnail_url`,`company_name`,`quantity`,`synced_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final DukaanProductVariantEntity value) {
        stmt.bindString(1, value.getVariantId());
        stmt.bindString(2, value.getProductId());
        stmt.bindString(3, value.getName());
        if (value.getLocalizedName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalizedName());
        }
        stmt.bindString(5, value.getLocalizedNameIso());
        // The category is required and always bound as text. The sub-category converter result is
        // bound as NULL when it comes back null.
        stmt.bindString(6, __converters.fromProductCategory(value.getCategory()));
        final String _tmpSubCategory = __converters.fromProductSubCategory(value.getSubCategory());
        if (_tmpSubCategory == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpSubCategory);
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImageUrl());
        }
        if (value.getImageThumbnailUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageThumbnailUrl());
        }
        stmt.bindString(10, value.getCompanyName());
        // Quantity is stored as text. synced_at is the value the pruning deletes compare against.
        stmt.bindString(11, value.getQuantity());
        stmt.bindLong(12, value.getSyncedAt());
      }
    };
    this.__insertionAdapterOfDukaanProductCompanyEntity = new EntityInsertionAdapter<DukaanProductCompanyEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE, so a company sent again overwrites its stored row.
        return "INSERT OR REPLACE INTO `dukaan_product_company` (`id`,`name`,`category`,`image_url`,`synced_at`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final DukaanProductCompanyEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        // The text written here is what getCompanies compares against, so a lookup matches only
        // when given the same converted form.
        stmt.bindString(3, __converters.fromProductCategory(value.getCategory()));
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        stmt.bindLong(5, value.getSyncedAt());
      }
    };
    this.__insertionAdapterOfInventoryProductVariantEntity = new EntityInsertionAdapter<InventoryProductVariantEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `inventory_product_variant` (`variant_id`,`product_id`,`price`,`in_stock`,`retailer_product_variant_id`,`synced_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final InventoryProductVariantEntity value) {
        stmt.bindString(1, value.getVariantId());
        stmt.bindString(2, value.getProductId());
        stmt.bindDouble(3, value.getPrice());
        // Booleans are stored as 1 or 0; reads treat any nonzero value as in stock.
        final int _tmpInStock = value.getInStock() ? 1 : 0;
        stmt.bindLong(4, _tmpInStock);
        // The retailer variant id is optional and becomes NULL when absent.
        if (value.getRetailerProductVariantId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRetailerProductVariantId());
        }
        stmt.bindLong(6, value.getSyncedAt());
      }
    };
    this.__insertionAdapterOfInventoryProductVariantEntity_1 = new EntityInsertionAdapter<InventoryProductVariantEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With IGNORE, a row that already exists keeps its price, stock and synced_at untouched.
        return "INSERT OR IGNORE INTO `inventory_product_variant` (`variant_id`,`product_id`,`price`,`in_stock`,`retailer_product_variant_id`,`synced_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final InventoryProductVariantEntity value) {
        stmt.bindString(1, value.getVariantId());
        stmt.bindString(2, value.getProductId());
        stmt.bindDouble(3, value.getPrice());
        final int _tmpInStock = value.getInStock() ? 1 : 0;
        stmt.bindLong(4, _tmpInStock);
        if (value.getRetailerProductVariantId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRetailerProductVariantId());
        }
        stmt.bindLong(6, value.getSyncedAt());
      }
    };
    this.__preparedStmtOfDeleteOldProductVariants = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Prunes only one language's variants that were last synced before the cut-off. For
        // example, with cut-off 1000 and language en: an en row synced at 999 is removed, an en
        // row at 1000 stays, and a row in another language at 999 stays.
        return "DELETE FROM dukaan_product_variant WHERE synced_at < ? AND localized_name_iso = ?";
      }
    };
    this.__preparedStmtOfDeleteOldCompanies = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Prunes companies of every category at once. The strict less-than keeps rows stamped
        // exactly at the cut-off.
        return "DELETE FROM dukaan_product_company WHERE synced_at < ?";
      }
    };
    this.__preparedStmtOfUpdateInventoryVariant = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders run price, in_stock, retailer id, synced_at, then the variant_id of the
        // WHERE; updateInventoryVariant binds them in exactly that order.
        return "UPDATE inventory_product_variant SET price = ?, in_stock = ?, retailer_product_variant_id = ?, synced_at = ? WHERE variant_id = ?";
      }
    };
    this.__preparedStmtOfDeleteInventoryVariant = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM inventory_product_variant WHERE variant_id = ?";
      }
    };
    this.__preparedStmtOfDeleteOldInventoryVariants = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Drops every inventory variant whose synced_at is below the argument, with no other
        // filter.
        return "DELETE FROM inventory_product_variant WHERE synced_at < ?";
      }
    };
  }

  @Override
  public Object insertProductVariants(final List<DukaanProductVariantEntity> variants, final Continuation<? super Unit> $completion) {
    // The true flag sends the work to Room's transaction executor. With one transaction for the
    // whole list, a failure rolls back every variant written before it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDukaanProductVariantEntity.insert(variants);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The retailer id of DukaanInventoryDao.getProductVariants is the product id that callers pass.
   */
  @Override
  public Object getProductVariants(final String productId, final Continuation<? super List<DukaanProductVariantEntity>> $completion) {
    // Sorted by the base name column, not localized_name, so the order does not follow the stored
    // translation.
    final String _sql = "SELECT * FROM dukaan_product_variant WHERE product_id = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and since = NULL never matches in SQL, the result is an empty list.
    if (productId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, productId);
    }
    // The signal ties the query to the coroutine, so cancelling the caller cancels the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DukaanProductVariantEntity>>() {
      @Override
      public List<DukaanProductVariantEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_name");
          final int _cursorIndexOfLocalizedNameIso = CursorUtil.getColumnIndexOrThrow(_cursor, "localized_name_iso");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfImageThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumbnail_url");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "synced_at");
          // Presized from the row count; no rows gives an empty list.
          final List<DukaanProductVariantEntity> _result = new ArrayList<DukaanProductVariantEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DukaanProductVariantEntity _item;
            final String _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
            final String _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLocalizedName = _cursor.isNull(_cursorIndexOfLocalizedName) ? null : _cursor.getString(_cursorIndexOfLocalizedName);
            final String _tmpLocalizedNameIso = _cursor.getString(_cursorIndexOfLocalizedNameIso);
            // The category text is turned back into its enum value. The sub-category reaches the
            // converter as null when the column is NULL.
            final DukaanProductCategory _tmpCategory = __converters.toProductCategory(_cursor.getString(_cursorIndexOfCategory));
            final DukaanProductSubCategory _tmpSubCategory = __converters.toProductSubCategory(_cursor.isNull(_cursorIndexOfSubCategory) ? null : _cursor.getString(_cursorIndexOfSubCategory));
            final String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpImageThumbnailUrl = _cursor.isNull(_cursorIndexOfImageThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfImageThumbnailUrl);
            final String _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final String _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
            final long _tmpSyncedAt = _cursor.getLong(_cursorIndexOfSyncedAt);
            _item = new DukaanProductVariantEntity(_tmpVariantId, _tmpProductId, _tmpName, _tmpLocalizedName, _tmpLocalizedNameIso, _tmpCategory, _tmpSubCategory, _tmpImageUrl, _tmpImageThumbnailUrl, _tmpCompanyName, _tmpQuantity, _tmpSyncedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Released in finally because the query runs only once; the cursor and the statement are
          // freed even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The retailer id of DukaanInventoryDao.deleteOldProductVariants is the language the variants
   * were fetched in (localized_name_iso).
   */
  @Override
  public Object deleteOldProductVariants(final long timestamp, final String languageIso, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired and bound before the transaction and released after endTransaction, so the
        // statement goes back to the pool whether the delete succeeds or fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldProductVariants.acquire();
        _stmt.bindLong(1, timestamp);
        // A null language binds NULL, which matches no row, so nothing is deleted.
        if (languageIso == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, languageIso);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOldProductVariants.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAndPruneProducts(final List<DukaanProductVariantEntity> variants, final long syncStartTime, final String retailerId, final Continuation<? super Unit> $completion) {
    // Runs the superclass body inside one suspended transaction, passing retailerId through
    // unchanged. DAO calls it makes on this database join that transaction, so all of its writes
    // commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return DukaanInventoryDao_Impl.super.insertAndPruneProducts(variants, syncStartTime, retailerId, __cont);
      }
    }, $completion);
  }

  @Override
  public Object insertCompanies(final List<DukaanProductCompanyEntity> companies, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list opens and commits a transaction that changes nothing.
          __insertionAdapterOfDukaanProductCompanyEntity.insert(companies);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The retailer id of DukaanInventoryDao.getCompanies is the category key that callers pass; the
   * query does not use syncStartTime.
   */
  @Override
  public Object getCompanies(final String category, final long syncStartTime, final Continuation<? super List<DukaanProductCompanyEntity>> $completion) {
    // Matches the category column exactly, so the argument must be the same text the converter
    // stores. A null category returns an empty list.
    final String _sql = "SELECT * FROM dukaan_product_company WHERE category = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (category == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, category);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DukaanProductCompanyEntity>>() {
      @Override
      public List<DukaanProductCompanyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "synced_at");
          final List<DukaanProductCompanyEntity> _result = new ArrayList<DukaanProductCompanyEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DukaanProductCompanyEntity _item;
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final DukaanProductCategory _tmpCategory = __converters.toProductCategory(_cursor.getString(_cursorIndexOfCategory));
            final String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
            final long _tmpSyncedAt = _cursor.getLong(_cursorIndexOfSyncedAt);
            _item = new DukaanProductCompanyEntity(_tmpId, _tmpName, _tmpCategory, _tmpImageUrl, _tmpSyncedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOldCompanies(final long timestamp, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Bound before the transaction opens and released in finally after it closes.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldCompanies.acquire();
        _stmt.bindLong(1, timestamp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOldCompanies.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAndPruneCompanies(final List<DukaanProductCompanyEntity> companies, final long syncStartTime, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        // Same pattern as insertAndPruneProducts: the superclass body runs inside one transaction,
        // so its writes land together or not at all.
        return DukaanInventoryDao_Impl.super.insertAndPruneCompanies(companies, syncStartTime, __cont);
      }
    }, $completion);
  }

  @Override
  public Object insertInventoryVariants(final List<InventoryProductVariantEntity> variants, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the OR REPLACE adapter, so variants sent again overwrite their stored rows rather
          // than fail.
          __insertionAdapterOfInventoryProductVariantEntity.insert(variants);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Every stored variant; the query does not use syncStartTime.
   */
  @Override
  public Object getInventoryProductVariants(final long syncStartTime, final Continuation<? super List<InventoryProductVariantEntity>> $completion) {
    final String _sql = "SELECT * FROM inventory_product_variant";
    // Zero arguments: nothing is bound, and every row of the table is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InventoryProductVariantEntity>>() {
      @Override
      public List<InventoryProductVariantEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stock");
          final int _cursorIndexOfRetailerProductVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailer_product_variant_id");
          final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "synced_at");
          final List<InventoryProductVariantEntity> _result = new ArrayList<InventoryProductVariantEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InventoryProductVariantEntity _item;
            final String _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
            final String _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final double _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            // in_stock comes back true for any nonzero value.
            final boolean _tmpInStock = _cursor.getInt(_cursorIndexOfInStock) != 0;
            final String _tmpRetailerProductVariantId = _cursor.isNull(_cursorIndexOfRetailerProductVariantId) ? null : _cursor.getString(_cursorIndexOfRetailerProductVariantId);
            final long _tmpSyncedAt = _cursor.getLong(_cursorIndexOfSyncedAt);
            _item = new InventoryProductVariantEntity(_tmpVariantId, _tmpProductId, _tmpPrice, _tmpInStock, _tmpRetailerProductVariantId, _tmpSyncedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getInventoryProductVariant(final String variantId, final Continuation<? super InventoryProductVariantEntity> $completion) {
    final String _sql = "SELECT * FROM inventory_product_variant WHERE variant_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL and matches nothing, so the method returns null.
    if (variantId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, variantId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InventoryProductVariantEntity>() {
      @Override
      public InventoryProductVariantEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variant_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "in_stock");
          final int _cursorIndexOfRetailerProductVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "retailer_product_variant_id");
          final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "synced_at");
          final InventoryProductVariantEntity _result;
          // Only the first row is mapped; with no row, the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
            final String _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            final double _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final boolean _tmpInStock = _cursor.getInt(_cursorIndexOfInStock) != 0;
            final String _tmpRetailerProductVariantId = _cursor.isNull(_cursorIndexOfRetailerProductVariantId) ? null : _cursor.getString(_cursorIndexOfRetailerProductVariantId);
            final long _tmpSyncedAt = _cursor.getLong(_cursorIndexOfSyncedAt);
            _result = new InventoryProductVariantEntity(_tmpVariantId, _tmpProductId, _tmpPrice, _tmpInStock, _tmpRetailerProductVariantId, _tmpSyncedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * INSERT OR IGNORE: returns the new row id, or -1 when the variant is already stored.
   */
  @Override
  public Object insertInventoryVariant(final InventoryProductVariantEntity variants, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the row id as a boxed Long. The value is returned once
          // endTransaction in finally has committed.
          final Long _result = __insertionAdapterOfInventoryProductVariantEntity_1.insertAndReturnId(variants);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateInventoryVariant(final String variantId, final double price, final boolean inStock, final String retailerProductVariantId, final long syncedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding follows the placeholder order of the UPDATE. A variant id with no stored row
        // updates nothing and raises no error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInventoryVariant.acquire();
        _stmt.bindDouble(1, price);
        _stmt.bindLong(2, inStock ? 1 : 0);
        if (retailerProductVariantId == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, retailerProductVariantId);
        }
        _stmt.bindLong(4, syncedAt);
        // A null variantId binds NULL, so the WHERE matches no row.
        if (variantId == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindString(5, variantId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateInventoryVariant.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertInventoryVariant(final InventoryProductVariantEntity variant, final Continuation<? super Unit> $completion) {
    // The superclass body runs inside one transaction, so the sequence of calls it makes on this
    // DAO is applied as one unit.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return DukaanInventoryDao_Impl.super.upsertInventoryVariant(variant, __cont);
      }
    }, $completion);
  }

  @Override
  public Object deleteInventoryVariant(final String variantId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInventoryVariant.acquire();
        // A null id matches no row, so the delete does nothing.
        if (variantId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, variantId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteInventoryVariant.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOldInventoryVariants(final long syncedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldInventoryVariants.acquire();
        // Rows with synced_at equal to the argument stay. For example, argument 500 keeps a row at
        // 500 and removes one at 499.
        _stmt.bindLong(1, syncedAt);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOldInventoryVariants.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAndPruneInventoryVariants(final List<InventoryProductVariantEntity> variants, final long syncStartTime, final Continuation<? super Unit> $completion) {
    // The superclass body runs inside one transaction, like the other insertAndPrune methods, so
    // its inserts and deletes cannot be seen half done.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        return DukaanInventoryDao_Impl.super.insertAndPruneInventoryVariants(variants, syncStartTime, __cont);
      }
    }, $completion);
  }
}
