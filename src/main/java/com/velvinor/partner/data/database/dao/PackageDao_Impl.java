/*
 * Keeps the packages of products in the product_package table and serves them back one product at
 * a time. The write methods are suspend calls that Room runs on its transaction executor, each
 * inside an explicit transaction. One writes a batch with INSERT OR REPLACE, and one deletes every
 * row with a given product_id through a reused compiled statement. A third runs the base class's
 * two-argument insert inside one suspending transaction, so the Room calls it makes commit
 * together. Reads are Flows that re-run their SELECT whenever product_package is written and map
 * each row back to an entity.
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

import com.velvinor.partner.data.database.entity.ProductPackageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access to the product_package table of schema version 32. The seller product id of
 * PackageDao is the product_id column.
 */
public final class PackageDao_Impl extends PackageDao {
  /**
   * Shared by every method. Writes begin and end their transactions on it, and Flows register
   * their table names with its invalidation tracker.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the binding for one entity. An insert call compiles the
   * statement once and rebinds it for each element of the list.
   */
  public final EntityInsertionAdapter<ProductPackageEntity> __insertionAdapterOfProductPackageEntity;

  /**
   * A compiled DELETE that is reused across calls. Each use must pair acquire with release so the
   * next caller can take the statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeletePackages;

  public PackageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductPackageEntity = new EntityInsertionAdapter<ProductPackageEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // When a row clashes with a stored row on a key, SQLite deletes the stored row and inserts
        // the new one. Re-sending a package therefore overwrites it instead of failing the batch.
        return "INSERT OR REPLACE INTO `product_package` (`package_id`,`product_id`,`unit_number`,`quantity`,`quantity_limit`,`unit`,`base_unit`,`price`,`stock`,`sku`,`discount_rate`,`base_unit_price_inclusive_gst`,`convert_unit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final ProductPackageEntity value) {
        // The placeholder numbers follow the column list of the INSERT: 1 is package_id and 13 is
        // convert_unit. If one list changes without the other, values are written to the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProductId());
        stmt.bindLong(3, value.getUnitNumber());
        stmt.bindLong(4, value.getQuantity());
        stmt.bindDouble(5, value.getQuantityLimit());
        // unit and base_unit are the only nullable columns in this table. A null entity value is
        // stored as SQL NULL and read back as null.
        if (value.getUnit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnit());
        }
        if (value.getBaseUnit() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBaseUnit());
        }
        // Float fields are bound through bindDouble and read back with getFloat, so stored values
        // come back at float precision.
        stmt.bindDouble(8, value.getPrice());
        stmt.bindLong(9, value.getStock());
        // sku is bound without a null check, so the entity must always carry a value.
        stmt.bindString(10, value.getSku());
        stmt.bindDouble(11, value.getDiscountRate());
        stmt.bindDouble(12, value.getBaseUnitPriceInclusiveTax());
        stmt.bindDouble(13, value.getConvertUnit());
      }
    };
    this.__preparedStmtOfDeletePackages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM product_package WHERE product_id = ?";
      }
    };
  }

  @Override
  public Object insertPackages(final List<ProductPackageEntity> packages, final Continuation<? super Unit> $completion) {
    // The true flag sends the Callable to Room's transaction executor. The explicit transaction
    // makes the list one unit: if row 3 of 5 fails, rows 1 and 2 are rolled back too. An empty
    // list commits an empty transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProductPackageEntity.insert(packages);
          // endTransaction commits only when this mark is set. If insert throws, the mark is
          // skipped and the finally rolls the transaction back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePackages(final int productId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement belongs to this call from acquire until release. For productId 12,
        // every row with product_id 12 is removed; if nothing matches, nothing is deleted and no
        // error is raised.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePackages.acquire();
        _stmt.bindLong(1, productId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release happens in the finally after the transaction ends, so a failed delete still
          // hands the statement back.
          __preparedStmtOfDeletePackages.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertPackages(final int sellerProductId, final List<ProductPackageEntity> packages, final Continuation<? super Unit> $completion) {
    // Runs the base class's method in one suspending transaction. Room calls made within it on
    // this database join that transaction, so they commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> __cont) {
        // super reaches the base class's body. Calling this.insertPackages here would re-enter
        // this override and recurse.
        return PackageDao_Impl.super.insertPackages(sellerProductId, packages, __cont);
      }
    }, $completion);
  }

  @Override
  public Flow<List<ProductPackageEntity>> getPackages(final int productId) {
    final String _sql = "SELECT * FROM product_package WHERE product_id = ?";
    // Taken from Room's query pool with one argument slot. The product id is bound once, and every
    // re-run of the Flow reuses that binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, productId);
    // false runs each read outside a transaction. Invalidation works per table, so a write to any
    // product's packages re-runs this query and emits the whole list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"product_package"}, new Callable<List<ProductPackageEntity>>() {
      @Override
      public List<ProductPackageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run, so SELECT * does not depend on column
          // order. A missing column throws.
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "package_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_number");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfQuantityLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_limit");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfBaseUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "base_unit");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "stock");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_rate");
          final int _cursorIndexOfBaseUnitPriceInclusiveGst = CursorUtil.getColumnIndexOrThrow(_cursor, "base_unit_price_inclusive_gst");
          final int _cursorIndexOfConvertUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "convert_unit");
          // The list is sized from the row count. When no rows match, the result is an empty list,
          // not null.
          final List<ProductPackageEntity> _result = new ArrayList<ProductPackageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductPackageEntity _item;
            final int _tmpId = _cursor.getInt(_cursorIndexOfPackageId);
            final int _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final int _tmpUnitNumber = _cursor.getInt(_cursorIndexOfUnitNumber);
            final int _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final float _tmpQuantityLimit = _cursor.getFloat(_cursorIndexOfQuantityLimit);
            final String _tmpUnit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
            final String _tmpBaseUnit = _cursor.isNull(_cursorIndexOfBaseUnit) ? null : _cursor.getString(_cursorIndexOfBaseUnit);
            final float _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            final int _tmpStock = _cursor.getInt(_cursorIndexOfStock);
            final String _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final float _tmpDiscountRate = _cursor.getFloat(_cursorIndexOfDiscountRate);
            final float _tmpBaseUnitPriceInclusiveTax = _cursor.getFloat(_cursorIndexOfBaseUnitPriceInclusiveGst);
            final float _tmpConvertUnit = _cursor.getFloat(_cursorIndexOfConvertUnit);
            _item = new ProductPackageEntity(_tmpId, _tmpProductId, _tmpUnitNumber, _tmpQuantity, _tmpQuantityLimit, _tmpUnit, _tmpBaseUnit, _tmpPrice, _tmpStock, _tmpSku, _tmpDiscountRate, _tmpBaseUnitPriceInclusiveTax, _tmpConvertUnit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is returned only when the Callable is garbage-collected, because the
        // Flow may re-run it for as long as it is being collected.
        _statement.release();
      }
    });
  }
}
