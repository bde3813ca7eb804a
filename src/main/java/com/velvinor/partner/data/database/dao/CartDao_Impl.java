/*
 * Persists and reads a local shopping cart in SQLite tables managed by Room. The tables hold one
 * cart row, its line items, an available_item table with the same shape as the line items, and
 * request items. Writes go through per-table insert adapters and shared DELETE statements, each
 * wrapped in its own transaction. The two bulk-write entry points run inherited logic inside one
 * suspending transaction, so its steps commit or roll back together. Reads are exposed as Flows
 * that re-run their query whenever an observed table changes, and the cart read fills its item
 * list with a second query keyed by cart id.
 */
package com.velvinor.partner.data.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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

import com.velvinor.partner.data.database.entity.AvailableItemEntity;
import com.velvinor.partner.data.database.entity.CartDataImpl;
import com.velvinor.partner.data.database.entity.CartEntity;
import com.velvinor.partner.data.database.entity.CartInsertData;
import com.velvinor.partner.data.database.entity.CartItemsEntity;
import com.velvinor.partner.data.database.entity.CartPackageDataImpl;
import com.velvinor.partner.data.database.entity.OrderSummaryInsertData;
import com.velvinor.partner.data.database.entity.RequestItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete DAO over the database passed in. Every adapter and statement below is built once in the
 * constructor and reused for the life of this object, so creating a new instance per call would
 * rebuild them each time.
 */
public final class CartDao_Impl extends CartDao {
  /**
   * Database that every operation runs against. Its transaction methods give the begin,
   * mark-success, end pattern used throughout, and its change tracking drives the Flow re-runs
   * below.
   */
  public final RoomDatabase __db;

  /**
   * Inserts single cart rows, binding by position to the three columns named in its INSERT.
   */
  public final EntityInsertionAdapter<CartEntity> __insertionAdapterOfCartEntity;

  /**
   * Writes CartItemsEntity rows to cart_items. It shares its 32-column layout and bind order with
   * the available_item adapter, so a column change has to be made in both.
   */
  public final EntityInsertionAdapter<CartItemsEntity> __insertionAdapterOfCartItemsEntity;

  /**
   * Writes AvailableItemEntity rows to available_item, column for column the same as the
   * cart_items adapter.
   */
  public final EntityInsertionAdapter<AvailableItemEntity> __insertionAdapterOfAvailableItemEntity;

  /**
   * Writes RequestItemEntity rows to a ten-column table: its own id plus a subset of the item
   * columns.
   */
  public final EntityInsertionAdapter<RequestItemEntity> __insertionAdapterOfRequestItemEntity;

  /**
   * Reusable DELETE for cart_items. Like the three statements after it, it is acquired before use
   * and released afterwards, so its compiled form can be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearCartItems;

  /**
   * Reusable DELETE for available_item, used only by clearAvailableItems.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearAvailableItems;

  /**
   * Reusable DELETE for request_item, used only by clearRequestItems.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearRequestItems;

  /**
   * Reusable DELETE for the cart table, used only by clearCartData.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearCartData;

  /**
   * Builds every adapter and statement against the same database. Each SQL string is handed over
   * through createQuery and compiled when the adapter or statement is first acquired, not here.
   */
  public CartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a row that breaks a key or unique constraint abort the statement and
    // throw, rather than replace or skip the existing row.
    this.__insertionAdapterOfCartEntity = new EntityInsertionAdapter<CartEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `cart` (`cart_id`,`creation_time`,`update_time`) VALUES (?,?,?)";
      }

      // Bind positions are 1-based and must follow the column order in createQuery: 1 is cart_id,
      // 2 creation_time, 3 update_time.
      @Override
      public void bind(SupportSQLiteStatement stmt, CartEntity value) {
        stmt.bindLong(1, value.getId());
        // A null time is stored as SQL NULL, which getCart turns back into null rather than an
        // empty string.
        if (value.getCreationTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreationTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdateTime());
        }
      }
    };
    // Same abort-on-conflict rule as the cart insert. The 32 placeholders line up one-to-one with
    // the column list, so adding a column means changing this query, the bind method below and the
    // cursor reads in the fetch helper together.
    this.__insertionAdapterOfCartItemsEntity = new EntityInsertionAdapter<CartItemsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `cart_items` (`cart_item_id`,`cart_id`,`product_id`,`package_id`,`pic_path`,`company_name`,`quantity`,`quantityLimit`,`units`,`unit_no`,`convert_unit`,`sku`,`base_unit`,`base_unit_price_inclusive_gst`,`quantity_bought`,`discount_per_unit_in_inr`,`initial_quantity`,`status`,`date_abandoned`,`abandoned_by`,`package_price`,`product_name`,`discount_rate`,`category_discount`,`tax`,`dispatch_label`,`dispatch_from_day`,`dispatch_to_day`,`is_in_stock`,`is_restricted`,`is_changed`,`product_class`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Integer fields use bindLong, fractional fields bindDouble, and nullable strings fall back
      // to bindNull. The order follows createQuery; for example, position 7 is quantity and
      // position 8 is quantityLimit.
      @Override
      public void bind(SupportSQLiteStatement stmt, CartItemsEntity value) {
        stmt.bindLong(1, value.getCartItemId());
        stmt.bindLong(2, value.getCartId());
        stmt.bindLong(3, value.getProductId());
        stmt.bindLong(4, value.getPackageId());
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompanyName());
        }
        // quantity is whole-numbered while quantityLimit at position 8 is fractional, so the two
        // are bound with different methods even though they sit side by side.
        stmt.bindLong(7, value.getQuantity());
        stmt.bindDouble(8, value.getQuantityLimit());
        if (value.getUnits() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnits());
        }
        stmt.bindLong(10, value.getUnitNumber());
        stmt.bindDouble(11, value.getConvertUnit());
        if (value.getSku() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSku());
        }
        if (value.getBaseUnit() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBaseUnit());
        }
        // The price, bought quantity and discount are bound as doubles. The readers take them back
        // with getFloat, so they keep only float precision on the way out.
        stmt.bindDouble(14, value.getBaseUnitPriceInclusiveGST());
        stmt.bindDouble(15, value.getQuantityBought());
        stmt.bindDouble(16, value.getDiscountPerUnitINR());
        stmt.bindLong(17, value.getInitialQuantity());
        stmt.bindLong(18, value.getStatus());
        if (value.getDateAbandoned() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDateAbandoned());
        }
        if (value.getAbandonedBy() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAbandonedBy());
        }
        stmt.bindDouble(21, value.getPackagePrice());
        if (value.getProductName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProductName());
        }
        stmt.bindDouble(23, value.getDiscountRate());
        stmt.bindDouble(24, value.getCategoryDiscount());
        stmt.bindDouble(25, value.getTax());
        if (value.getDispatchLabel() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDispatchLabel());
        }
        stmt.bindLong(27, value.getDispatchFromDay());
        stmt.bindLong(28, value.getDispatchToDay());
        // SQLite has no boolean type, so the three flags are stored as 1 for true and 0 for false.
        // The readers treat any non-zero value as true.
        final int _tmp;
        _tmp = value.isInStock() ? 1 : 0;
        stmt.bindLong(29, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRestricted() ? 1 : 0;
        stmt.bindLong(30, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isChanged() ? 1 : 0;
        stmt.bindLong(31, _tmp_2);
        // The last column, product_class, may be null like the other text fields.
        if (value.getProductClass() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getProductClass());
        }
      }
    };
    // Mirrors the cart_items adapter exactly except for the target table, so the same entity
    // fields land in available_item. A change made to one bind method but not the other leaves the
    // two tables holding different data for the same field.
    this.__insertionAdapterOfAvailableItemEntity = new EntityInsertionAdapter<AvailableItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `available_item` (`cart_item_id`,`cart_id`,`product_id`,`package_id`,`pic_path`,`company_name`,`quantity`,`quantityLimit`,`units`,`unit_no`,`convert_unit`,`sku`,`base_unit`,`base_unit_price_inclusive_gst`,`quantity_bought`,`discount_per_unit_in_inr`,`initial_quantity`,`status`,`date_abandoned`,`abandoned_by`,`package_price`,`product_name`,`discount_rate`,`category_discount`,`tax`,`dispatch_label`,`dispatch_from_day`,`dispatch_to_day`,`is_in_stock`,`is_restricted`,`is_changed`,`product_class`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding order is identical to the cart_items bind: positions 1 to 4 are the ids, 29 to 31
      // the flags and 32 the product class.
      @Override
      public void bind(SupportSQLiteStatement stmt, AvailableItemEntity value) {
        stmt.bindLong(1, value.getCartItemId());
        stmt.bindLong(2, value.getCartId());
        stmt.bindLong(3, value.getProductId());
        stmt.bindLong(4, value.getPackageId());
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompanyName());
        }
        stmt.bindLong(7, value.getQuantity());
        stmt.bindDouble(8, value.getQuantityLimit());
        if (value.getUnits() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnits());
        }
        stmt.bindLong(10, value.getUnitNumber());
        stmt.bindDouble(11, value.getConvertUnit());
        if (value.getSku() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSku());
        }
        if (value.getBaseUnit() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBaseUnit());
        }
        stmt.bindDouble(14, value.getBaseUnitPriceInclusiveGST());
        stmt.bindDouble(15, value.getQuantityBought());
        stmt.bindDouble(16, value.getDiscountPerUnitINR());
        stmt.bindLong(17, value.getInitialQuantity());
        stmt.bindLong(18, value.getStatus());
        if (value.getDateAbandoned() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDateAbandoned());
        }
        if (value.getAbandonedBy() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAbandonedBy());
        }
        stmt.bindDouble(21, value.getPackagePrice());
        if (value.getProductName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProductName());
        }
        stmt.bindDouble(23, value.getDiscountRate());
        stmt.bindDouble(24, value.getCategoryDiscount());
        stmt.bindDouble(25, value.getTax());
        if (value.getDispatchLabel() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDispatchLabel());
        }
        stmt.bindLong(27, value.getDispatchFromDay());
        stmt.bindLong(28, value.getDispatchToDay());
        // Flags are written as 1 or 0, matching how getAvailableItems decodes them.
        final int _tmp;
        _tmp = value.isInStock() ? 1 : 0;
        stmt.bindLong(29, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRestricted() ? 1 : 0;
        stmt.bindLong(30, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isChanged() ? 1 : 0;
        stmt.bindLong(31, _tmp_2);
        if (value.getProductClass() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getProductClass());
        }
      }
    };
    // Request items carry a narrower column set. The entity's quantity is written into the
    // initial_quantity column, and getRequestItems reads that column back into quantity, so the
    // two sides agree.
    this.__insertionAdapterOfRequestItemEntity = new EntityInsertionAdapter<RequestItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `request_item` (`id`,`product_id`,`package_id`,`pic_path`,`company_name`,`units`,`sku`,`initial_quantity`,`product_name`,`product_class`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RequestItemEntity value) {
        // Position 1 is the request item's own id rather than a cart item id, and there is no
        // cart_id column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProductId());
        stmt.bindLong(3, value.getPackageId());
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyName());
        }
        if (value.getUnits() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnits());
        }
        if (value.getSku() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSku());
        }
        // Position 8 is initial_quantity in the column list, so getQuantity is stored there.
        stmt.bindLong(8, value.getQuantity());
        if (value.getProductName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProductName());
        }
        if (value.getProductClass() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProductClass());
        }
      }
    };
    // Deletes every cart_items row, with no filter on cart id.
    this.__preparedStmtOfClearCartItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cart_items";
        return _query;
      }
    };
    // Deletes every available_item row unconditionally.
    this.__preparedStmtOfClearAvailableItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM available_item";
        return _query;
      }
    };
    // Deletes every request_item row unconditionally.
    this.__preparedStmtOfClearRequestItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM request_item";
        return _query;
      }
    };
    // Deletes every row of the cart table. The item tables have their own clear statements; this
    // one touches only cart.
    this.__preparedStmtOfClearCartData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cart";
        return _query;
      }
    };
  }

  /**
   * Blocking insert of one cart on the calling thread, wrapped in its own transaction so a failed
   * insert leaves nothing behind.
   */
  @Override
  public void insertCart(final CartEntity cart) {
    // Throws if called from a coroutine context inherited from a suspending Room transaction on a
    // thread that does not hold it, where a blocking DAO call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartEntity.insert(cart);
      // Marking success before endTransaction is what commits. If insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending batch insert. CoroutinesRoom.execute with inTransaction set to true runs the
   * callable on Room's transaction dispatcher and suspends the caller until it finishes. The whole
   * list goes in under one transaction, so if any item aborts on a conflict, none of the list is
   * kept. An empty list commits without writing anything.
   */
  @Override
  public Object insertCartItem(final List<CartItemsEntity> cart,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the list insert atomic even though execute already
        // targets the transaction dispatcher.
        __db.beginTransaction();
        try {
          // Inserts each element in list order, reusing one compiled statement for all of them.
          __insertionAdapterOfCartItemsEntity.insert(cart);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same all-or-nothing batch pattern as insertCartItem, but targeting available_item. For
   * example, inserting three items where the second conflicts leaves the table as it was before
   * the call.
   */
  @Override
  public Object insertAvailableItems(final List<AvailableItemEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark success and end bracket the whole list, so a throw from any element reaches
        // finally without the success mark.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAvailableItemEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same all-or-nothing batch pattern, targeting request_item.
   */
  @Override
  public Object insertRequestItems(final List<RequestItemEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction for the whole list, so a conflict on any request item discards the rest
        // of the batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRequestItemEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the inherited insertCartData body inside withTransaction. Each DAO call that body makes
   * shares one transaction, so a failure partway through rolls back all of its writes.
   */
  @Override
  public Object insertCartData(final CartInsertData cartData,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> p1) {
        // CartDao_Impl.super reaches the body declared in the parent class, not this override;
        // calling insertCartData on this object here would recurse without end.
        return CartDao_Impl.super.insertCartData(cartData, p1);
      }
    }, $completion);
  }

  /**
   * Runs the inherited insertOrderData body inside one suspending transaction, with the same
   * rollback-on-failure behaviour as insertCartData.
   */
  @Override
  public Object insertOrderData(final OrderSummaryInsertData orderData,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(final Continuation<? super Unit> p1) {
        // super is required here for the same reason as in insertCartData, so the override does
        // not call itself.
        return CartDao_Impl.super.insertOrderData(orderData, p1);
      }
    }, $completion);
  }

  /**
   * Blocking delete of every cart_items row. The statement is acquired before the transaction and
   * released in finally after endTransaction, so it is returned even when the delete throws.
   */
  @Override
  public void clearCartItems() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled DELETE; concurrent callers may get a separate
    // statement instead of waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCartItems.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; this method does not use the
      // count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCartItems.release(_stmt);
    }
  }

  /**
   * Blocking delete of every available_item row, following the same acquire, transaction, release
   * order as clearCartItems.
   */
  @Override
  public void clearAvailableItems() {
    __db.assertNotSuspendingTransaction();
    // The statement must be acquired before beginTransaction so that the finally block always has
    // something to release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAvailableItems.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAvailableItems.release(_stmt);
    }
  }

  /**
   * Blocking delete of every request_item row, following the same pattern as the other clear
   * methods.
   */
  @Override
  public void clearRequestItems() {
    __db.assertNotSuspendingTransaction();
    // The release in finally comes after endTransaction, so the statement is returned whether the
    // delete commits or rolls back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRequestItems.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearRequestItems.release(_stmt);
    }
  }

  /**
   * Blocking delete of the cart row or rows. Once this commits, getCart emits null because the
   * cart table is empty.
   */
  @Override
  public void clearCartData() {
    __db.assertNotSuspendingTransaction();
    // Same acquire-before-transaction order as the other clear methods.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCartData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCartData.release(_stmt);
    }
  }

  /**
   * Cold Flow that emits the cart with its items. It re-queries whenever cart or cart_items
   * changes, because both tables are observed. Setting inTransaction to true makes the cart query
   * and the item lookup run in one transaction, so a write between them cannot pair a cart with a
   * different item set. It emits null when the cart table is empty.
   */
  @Override
  public Flow<CartDataImpl> getCart() {
    // LIMIT 1 means at most one cart is read, whatever the table holds. With no ORDER BY, which
    // row comes first is left to SQLite.
    final String _sql = "SELECT `cart`.`cart_id` AS `cart_id`, `cart`.`creation_time` AS `creation_time`, `cart`.`update_time` AS `update_time` FROM cart LIMIT 1";
    // There are no arguments to bind. The same query object is re-executed on every re-emission
    // and released only when the Flow's callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because cart_items is listed as observed, adding or clearing items re-emits the cart even
    // when the cart row itself is unchanged.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"cart_items","cart"}, new Callable<CartDataImpl>() {
      @Override
      public CartDataImpl call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indices are resolved by name once and reused for both passes over the cursor.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_id");
            final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            // Maps each cart id to the list that will receive its items. The first pass only
            // creates empty lists, so that the fetch helper knows which ids to query.
            final LongSparseArray<ArrayList<CartItemsEntity>> _collectionCartItems = new LongSparseArray<ArrayList<CartItemsEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // A repeated cart id reuses its existing list rather than creating a second one, so
              // each id appears once in the item query.
              ArrayList<CartItemsEntity> _tmpRelation = _collectionCartItems.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<CartItemsEntity>();
                _collectionCartItems.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewinds to before the first row so the second pass can start; moveToFirst below then
            // reads row one again.
            _cursor.moveToPosition(-1);
            // Fills the lists in place with a second query. The map keeps hold of the same list
            // objects, so nothing needs copying back.
            __fetchRelationshipcartItemsAscomVelvinorPartnerDataDatabaseEntityCartItemsEntity(_collectionCartItems);
            final CartDataImpl _result;
            // With no cart row, moveToFirst returns false and the result is null, which the Flow
            // emits as-is.
            if(_cursor.moveToFirst()) {
              final CartEntity _tmpCart;
              // A cart object is built unless all three columns are NULL; in that case the cart
              // part is null but an item list is still attached. For example, a row with cart_id 5
              // and both times NULL still yields a cart with id 5.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCreationTime) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpCreationTime;
                if (_cursor.isNull(_cursorIndexOfCreationTime)) {
                  _tmpCreationTime = null;
                } else {
                  _tmpCreationTime = _cursor.getString(_cursorIndexOfCreationTime);
                }
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                  _tmpUpdateTime = null;
                } else {
                  _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                // The entity gets the id and both times as read, with NULL times kept as null.
                _tmpCart = new CartEntity(_tmpId,_tmpCreationTime,_tmpUpdateTime);
              }  else  {
                _tmpCart = null;
              }
              // Items are looked up by the same cart_id key used in the first pass. The fallback
              // below covers an id missing from the map, so the item list passed on is never null.
              ArrayList<CartItemsEntity> _tmpCartItemsCollection = _collectionCartItems.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpCartItemsCollection == null) {
                _tmpCartItemsCollection = new ArrayList<CartItemsEntity>();
              }
              // The result pairs the cart, possibly null, with its list of items, which may be
              // empty.
              _result = new CartDataImpl(_tmpCart,_tmpCartItemsCollection);
            } else {
              _result = null;
            }
            // Setting success before returning commits the read transaction. The cursor is closed
            // by the inner finally before endTransaction runs.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Runs when the Callable is garbage-collected and returns the query object to Room's pool.
      // Until then, every re-emission reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow of every available_item row, in the order SQLite returns them, re-run whenever
   * available_item changes. It is a single query, so unlike getCart it runs outside a transaction.
   * An empty table emits an empty list, not null.
   */
  @Override
  public Flow<List<AvailableItemEntity>> getAvailableItems() {
    final String _sql = "SELECT `available_item`.`cart_item_id` AS `cart_item_id`, `available_item`.`cart_id` AS `cart_id`, `available_item`.`product_id` AS `product_id`, `available_item`.`package_id` AS `package_id`, `available_item`.`pic_path` AS `pic_path`, `available_item`.`company_name` AS `company_name`, `available_item`.`quantity` AS `quantity`, `available_item`.`quantityLimit` AS `quantityLimit`, `available_item`.`units` AS `units`, `available_item`.`unit_no` AS `unit_no`, `available_item`.`convert_unit` AS `convert_unit`, `available_item`.`sku` AS `sku`, `available_item`.`base_unit` AS `base_unit`, `available_item`.`base_unit_price_inclusive_gst` AS `base_unit_price_inclusive_gst`, `available_item`.`quantity_bought` AS `quantity_bought`, `available_item`.`discount_per_unit_in_inr` AS `discount_per_unit_in_inr`, `available_item`.`initial_quantity` AS `initial_quantity`, `available_item`.`status` AS `status`, `available_item`.`date_abandoned` AS `date_abandoned`, `available_item`.`abandoned_by` AS `abandoned_by`, `available_item`.`package_price` AS `package_price`, `available_item`.`product_name` AS `product_name`, `available_item`.`discount_rate` AS `discount_rate`, `available_item`.`category_discount` AS `category_discount`, `available_item`.`tax` AS `tax`, `available_item`.`dispatch_label` AS `dispatch_label`, `available_item`.`dispatch_from_day` AS `dispatch_from_day`, `available_item`.`dispatch_to_day` AS `dispatch_to_day`, `available_item`.`is_in_stock` AS `is_in_stock`, `available_item`.`is_restricted` AS `is_restricted`, `available_item`.`is_changed` AS `is_changed`, `available_item`.`product_class` AS `product_class` FROM available_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only available_item is observed, so changes to cart_items do not re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"available_item"}, new Callable<List<AvailableItemEntity>>() {
      @Override
      public List<AvailableItemEntity> call() throws Exception {
        // Indices are looked up by name once per run and then used for every row. A missing column
        // throws instead of yielding -1.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCartItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_item_id");
          final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "package_id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_path");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfQuantityLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityLimit");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_no");
          final int _cursorIndexOfConvertUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "convert_unit");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfBaseUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "base_unit");
          final int _cursorIndexOfBaseUnitPriceInclusiveGST = CursorUtil.getColumnIndexOrThrow(_cursor, "base_unit_price_inclusive_gst");
          final int _cursorIndexOfQuantityBought = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_bought");
          final int _cursorIndexOfDiscountPerUnitINR = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_per_unit_in_inr");
          final int _cursorIndexOfInitialQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_quantity");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDateAbandoned = CursorUtil.getColumnIndexOrThrow(_cursor, "date_abandoned");
          final int _cursorIndexOfAbandonedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "abandoned_by");
          final int _cursorIndexOfPackagePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "package_price");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
          final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_rate");
          final int _cursorIndexOfCategoryDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "category_discount");
          final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
          final int _cursorIndexOfDispatchLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_label");
          final int _cursorIndexOfDispatchFromDay = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_from_day");
          final int _cursorIndexOfDispatchToDay = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_to_day");
          final int _cursorIndexOfIsInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_stock");
          final int _cursorIndexOfIsRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_restricted");
          final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "is_changed");
          final int _cursorIndexOfProductClass = CursorUtil.getColumnIndexOrThrow(_cursor, "product_class");
          // Pre-sizes the list to the row count so that adding rows never has to grow it.
          final List<AvailableItemEntity> _result = new ArrayList<AvailableItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AvailableItemEntity _item;
            final int _tmpCartItemId;
            _tmpCartItemId = _cursor.getInt(_cursorIndexOfCartItemId);
            final int _tmpCartId;
            _tmpCartId = _cursor.getInt(_cursorIndexOfCartId);
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final int _tmpPackageId;
            _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            // Fractional columns are read back with getFloat, so they carry float precision
            // however they were bound.
            final float _tmpQuantityLimit;
            _tmpQuantityLimit = _cursor.getFloat(_cursorIndexOfQuantityLimit);
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            final int _tmpUnitNumber;
            _tmpUnitNumber = _cursor.getInt(_cursorIndexOfUnitNumber);
            final float _tmpConvertUnit;
            _tmpConvertUnit = _cursor.getFloat(_cursorIndexOfConvertUnit);
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpBaseUnit;
            if (_cursor.isNull(_cursorIndexOfBaseUnit)) {
              _tmpBaseUnit = null;
            } else {
              _tmpBaseUnit = _cursor.getString(_cursorIndexOfBaseUnit);
            }
            final float _tmpBaseUnitPriceInclusiveGST;
            _tmpBaseUnitPriceInclusiveGST = _cursor.getFloat(_cursorIndexOfBaseUnitPriceInclusiveGST);
            final float _tmpQuantityBought;
            _tmpQuantityBought = _cursor.getFloat(_cursorIndexOfQuantityBought);
            final float _tmpDiscountPerUnitINR;
            _tmpDiscountPerUnitINR = _cursor.getFloat(_cursorIndexOfDiscountPerUnitINR);
            final int _tmpInitialQuantity;
            _tmpInitialQuantity = _cursor.getInt(_cursorIndexOfInitialQuantity);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpDateAbandoned;
            if (_cursor.isNull(_cursorIndexOfDateAbandoned)) {
              _tmpDateAbandoned = null;
            } else {
              _tmpDateAbandoned = _cursor.getString(_cursorIndexOfDateAbandoned);
            }
            final String _tmpAbandonedBy;
            if (_cursor.isNull(_cursorIndexOfAbandonedBy)) {
              _tmpAbandonedBy = null;
            } else {
              _tmpAbandonedBy = _cursor.getString(_cursorIndexOfAbandonedBy);
            }
            final float _tmpPackagePrice;
            _tmpPackagePrice = _cursor.getFloat(_cursorIndexOfPackagePrice);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final float _tmpDiscountRate;
            _tmpDiscountRate = _cursor.getFloat(_cursorIndexOfDiscountRate);
            final float _tmpCategoryDiscount;
            _tmpCategoryDiscount = _cursor.getFloat(_cursorIndexOfCategoryDiscount);
            final float _tmpTax;
            _tmpTax = _cursor.getFloat(_cursorIndexOfTax);
            final String _tmpDispatchLabel;
            if (_cursor.isNull(_cursorIndexOfDispatchLabel)) {
              _tmpDispatchLabel = null;
            } else {
              _tmpDispatchLabel = _cursor.getString(_cursorIndexOfDispatchLabel);
            }
            final int _tmpDispatchFromDay;
            _tmpDispatchFromDay = _cursor.getInt(_cursorIndexOfDispatchFromDay);
            final int _tmpDispatchToDay;
            _tmpDispatchToDay = _cursor.getInt(_cursorIndexOfDispatchToDay);
            // Flags decode any non-zero integer as true, matching the 1 or 0 written by the
            // adapters.
            final boolean _tmpIsInStock;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsInStock);
            _tmpIsInStock = _tmp != 0;
            final boolean _tmpIsRestricted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRestricted);
            _tmpIsRestricted = _tmp_1 != 0;
            final boolean _tmpIsChanged;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsChanged);
            _tmpIsChanged = _tmp_2 != 0;
            final String _tmpProductClass;
            if (_cursor.isNull(_cursorIndexOfProductClass)) {
              _tmpProductClass = null;
            } else {
              _tmpProductClass = _cursor.getString(_cursorIndexOfProductClass);
            }
            // Constructor arguments follow the entity's parameter order. Swapping two fields of
            // the same type would still compile but would put the data in the wrong fields.
            _item = new AvailableItemEntity(_tmpCartItemId,_tmpCartId,_tmpProductId,_tmpPackageId,_tmpImage,_tmpCompanyName,_tmpQuantity,_tmpQuantityLimit,_tmpUnits,_tmpUnitNumber,_tmpConvertUnit,_tmpSku,_tmpBaseUnit,_tmpBaseUnitPriceInclusiveGST,_tmpQuantityBought,_tmpDiscountPerUnitINR,_tmpInitialQuantity,_tmpStatus,_tmpDateAbandoned,_tmpAbandonedBy,_tmpPackagePrice,_tmpProductName,_tmpDiscountRate,_tmpCategoryDiscount,_tmpTax,_tmpDispatchLabel,_tmpDispatchFromDay,_tmpDispatchToDay,_tmpIsInStock,_tmpIsRestricted,_tmpIsChanged,_tmpProductClass);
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

  /**
   * Flow of every request_item row, re-run when that table changes. It uses the same single-query,
   * no-transaction pattern as getAvailableItems and emits an empty list for an empty table.
   */
  @Override
  public Flow<List<RequestItemEntity>> getRequestItems() {
    final String _sql = "SELECT `request_item`.`id` AS `id`, `request_item`.`product_id` AS `product_id`, `request_item`.`package_id` AS `package_id`, `request_item`.`pic_path` AS `pic_path`, `request_item`.`company_name` AS `company_name`, `request_item`.`units` AS `units`, `request_item`.`sku` AS `sku`, `request_item`.`initial_quantity` AS `initial_quantity`, `request_item`.`product_name` AS `product_name`, `request_item`.`product_class` AS `product_class` FROM request_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes request_item only; the cart and item tables do not trigger it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"request_item"}, new Callable<List<RequestItemEntity>>() {
      @Override
      public List<RequestItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "package_id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_path");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
          final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          // The initial_quantity column feeds the entity's quantity, the reverse of the mapping in
          // the request item adapter.
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_quantity");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
          final int _cursorIndexOfProductClass = CursorUtil.getColumnIndexOrThrow(_cursor, "product_class");
          final List<RequestItemEntity> _result = new ArrayList<RequestItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RequestItemEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final int _tmpPackageId;
            _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpUnits;
            if (_cursor.isNull(_cursorIndexOfUnits)) {
              _tmpUnits = null;
            } else {
              _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpProductClass;
            if (_cursor.isNull(_cursorIndexOfProductClass)) {
              _tmpProductClass = null;
            } else {
              _tmpProductClass = _cursor.getString(_cursorIndexOfProductClass);
            }
            // The argument order matches the ten columns of the request item adapter, with
            // quantity in eighth place.
            _item = new RequestItemEntity(_tmpId,_tmpProductId,_tmpPackageId,_tmpImage,_tmpCompanyName,_tmpUnits,_tmpSku,_tmpQuantity,_tmpProductName,_tmpProductClass);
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

  /**
   * Flow of package id and quantity pairs for the cart items of one product. The product id is
   * bound once, before the Flow exists, so each re-run after a cart_items change uses the same id;
   * a different product needs a new call. A product with no items emits an empty list.
   */
  @Override
  public Flow<List<CartPackageDataImpl>> getCartPackages(final int productId) {
    // Only two columns are selected, so only those two indices are looked up below.
    final String _sql = "SELECT package_id,initial_quantity FROM cart_items WHERE product_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    // Observes cart_items only, the single table this query reads.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"cart_items"}, new Callable<List<CartPackageDataImpl>>() {
      @Override
      public List<CartPackageDataImpl> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "package_id");
          // initial_quantity fills the quantity slot of CartPackageDataImpl. For example, a row
          // with package_id 12 and initial_quantity 3 becomes the pair 12 and 3.
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_quantity");
          final List<CartPackageDataImpl> _result = new ArrayList<CartPackageDataImpl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CartPackageDataImpl _item;
            final int _tmpPackageId;
            _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item = new CartPackageDataImpl(_tmpPackageId,_tmpQuantity);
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

  /**
   * Fills, in place, the item list of each cart id held as a key in the map, by querying
   * cart_items with an IN list of those ids. Lists for ids with no items keep whatever they held,
   * which is empty for maps built by getCart. Its current caller runs it inside getCart's
   * transaction.
   */
  public final void __fetchRelationshipcartItemsAscomVelvinorPartnerDataDatabaseEntityCartItemsEntity(
      final LongSparseArray<ArrayList<CartItemsEntity>> _map) {
    // With an empty map there is nothing to fill, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Chunks reuse the outer map's list objects, so the rows found by the recursive calls land
      // directly in the caller's lists. With Room's limit of 999 and 2,500 keys, the loop sends
      // two chunks of 999 and then the last 502 after the loop.
      LongSparseArray<ArrayList<CartItemsEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CartItemsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried straight away and a fresh map is started. Dropping the old chunk
        // map loses nothing, because the outer map still holds the lists it pointed to.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcartItemsAscomVelvinorPartnerDataDatabaseEntityCartItemsEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CartItemsEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder. When the key count is an exact multiple of the limit, _tmpIndex is 0
      // here and no empty chunk is sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipcartItemsAscomVelvinorPartnerDataDatabaseEntityCartItemsEntity(_tmpInnerMap);
      }
      // Returns so that the single-query path below never runs for an oversized map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds one IN clause with a placeholder per key; for example, three keys give IN (?,?,?).
    _stringBuilder.append("SELECT `cart_item_id`,`cart_id`,`product_id`,`package_id`,`pic_path`,`company_name`,`quantity`,`quantityLimit`,`units`,`unit_no`,`convert_unit`,`sku`,`base_unit`,`base_unit_price_inclusive_gst`,`quantity_bought`,`discount_per_unit_in_inr`,`initial_quantity`,`status`,`date_abandoned`,`abandoned_by`,`package_price`,`product_name`,`discount_rate`,`category_discount`,`tax`,`dispatch_label`,`dispatch_from_day`,`dispatch_to_day`,`is_in_stock`,`is_restricted`,`is_changed`,`product_class` FROM `cart_items` WHERE `cart_id` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes exactly _inputSize comma-separated question marks, matching the
    // bind loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no other parameters, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's ascending key order, starting at index 1. The order does not
    // affect which rows IN matches.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is read once from front to back and never rewound.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The lenient lookup returns -1 rather than throwing. In that case the lists are left
      // unfilled and the method returns, with the finally block still closing the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cart_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining indices use the strict lookup, so a missing item column throws instead of
      // yielding a partly filled entity.
      final int _cursorIndexOfCartItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_item_id");
      final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfPackageId = CursorUtil.getColumnIndexOrThrow(_cursor, "package_id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "pic_path");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfQuantityLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityLimit");
      final int _cursorIndexOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "units");
      final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_no");
      final int _cursorIndexOfConvertUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "convert_unit");
      final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
      final int _cursorIndexOfBaseUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "base_unit");
      final int _cursorIndexOfBaseUnitPriceInclusiveGST = CursorUtil.getColumnIndexOrThrow(_cursor, "base_unit_price_inclusive_gst");
      final int _cursorIndexOfQuantityBought = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity_bought");
      final int _cursorIndexOfDiscountPerUnitINR = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_per_unit_in_inr");
      final int _cursorIndexOfInitialQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_quantity");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDateAbandoned = CursorUtil.getColumnIndexOrThrow(_cursor, "date_abandoned");
      final int _cursorIndexOfAbandonedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "abandoned_by");
      final int _cursorIndexOfPackagePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "package_price");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_rate");
      final int _cursorIndexOfCategoryDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "category_discount");
      final int _cursorIndexOfTax = CursorUtil.getColumnIndexOrThrow(_cursor, "tax");
      final int _cursorIndexOfDispatchLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_label");
      final int _cursorIndexOfDispatchFromDay = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_from_day");
      final int _cursorIndexOfDispatchToDay = CursorUtil.getColumnIndexOrThrow(_cursor, "dispatch_to_day");
      final int _cursorIndexOfIsInStock = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_stock");
      final int _cursorIndexOfIsRestricted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_restricted");
      final int _cursorIndexOfIsChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "is_changed");
      final int _cursorIndexOfProductClass = CursorUtil.getColumnIndexOrThrow(_cursor, "product_class");
      // Each row is sent to its list by cart_id. A cart with several items yields several rows
      // appended to the same list, in cursor order.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The key read as a long selects the list created by the caller.
        final ArrayList<CartItemsEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose cart_id is not a key are skipped rather than raising an error.
        if (_tmpRelation != null) {
          final CartItemsEntity _item_1;
          final int _tmpCartItemId;
          _tmpCartItemId = _cursor.getInt(_cursorIndexOfCartItemId);
          final int _tmpCartId;
          _tmpCartId = _cursor.getInt(_cursorIndexOfCartId);
          final int _tmpProductId;
          _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
          final int _tmpPackageId;
          _tmpPackageId = _cursor.getInt(_cursorIndexOfPackageId);
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final String _tmpCompanyName;
          if (_cursor.isNull(_cursorIndexOfCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
          }
          final int _tmpQuantity;
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          final float _tmpQuantityLimit;
          _tmpQuantityLimit = _cursor.getFloat(_cursorIndexOfQuantityLimit);
          final String _tmpUnits;
          if (_cursor.isNull(_cursorIndexOfUnits)) {
            _tmpUnits = null;
          } else {
            _tmpUnits = _cursor.getString(_cursorIndexOfUnits);
          }
          final int _tmpUnitNumber;
          _tmpUnitNumber = _cursor.getInt(_cursorIndexOfUnitNumber);
          final float _tmpConvertUnit;
          _tmpConvertUnit = _cursor.getFloat(_cursorIndexOfConvertUnit);
          final String _tmpSku;
          if (_cursor.isNull(_cursorIndexOfSku)) {
            _tmpSku = null;
          } else {
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
          }
          final String _tmpBaseUnit;
          if (_cursor.isNull(_cursorIndexOfBaseUnit)) {
            _tmpBaseUnit = null;
          } else {
            _tmpBaseUnit = _cursor.getString(_cursorIndexOfBaseUnit);
          }
          final float _tmpBaseUnitPriceInclusiveGST;
          _tmpBaseUnitPriceInclusiveGST = _cursor.getFloat(_cursorIndexOfBaseUnitPriceInclusiveGST);
          final float _tmpQuantityBought;
          _tmpQuantityBought = _cursor.getFloat(_cursorIndexOfQuantityBought);
          final float _tmpDiscountPerUnitINR;
          _tmpDiscountPerUnitINR = _cursor.getFloat(_cursorIndexOfDiscountPerUnitINR);
          final int _tmpInitialQuantity;
          _tmpInitialQuantity = _cursor.getInt(_cursorIndexOfInitialQuantity);
          final int _tmpStatus;
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
          final String _tmpDateAbandoned;
          if (_cursor.isNull(_cursorIndexOfDateAbandoned)) {
            _tmpDateAbandoned = null;
          } else {
            _tmpDateAbandoned = _cursor.getString(_cursorIndexOfDateAbandoned);
          }
          final String _tmpAbandonedBy;
          if (_cursor.isNull(_cursorIndexOfAbandonedBy)) {
            _tmpAbandonedBy = null;
          } else {
            _tmpAbandonedBy = _cursor.getString(_cursorIndexOfAbandonedBy);
          }
          final float _tmpPackagePrice;
          _tmpPackagePrice = _cursor.getFloat(_cursorIndexOfPackagePrice);
          final String _tmpProductName;
          if (_cursor.isNull(_cursorIndexOfProductName)) {
            _tmpProductName = null;
          } else {
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
          }
          final float _tmpDiscountRate;
          _tmpDiscountRate = _cursor.getFloat(_cursorIndexOfDiscountRate);
          final float _tmpCategoryDiscount;
          _tmpCategoryDiscount = _cursor.getFloat(_cursorIndexOfCategoryDiscount);
          final float _tmpTax;
          _tmpTax = _cursor.getFloat(_cursorIndexOfTax);
          final String _tmpDispatchLabel;
          if (_cursor.isNull(_cursorIndexOfDispatchLabel)) {
            _tmpDispatchLabel = null;
          } else {
            _tmpDispatchLabel = _cursor.getString(_cursorIndexOfDispatchLabel);
          }
          final int _tmpDispatchFromDay;
          _tmpDispatchFromDay = _cursor.getInt(_cursorIndexOfDispatchFromDay);
          final int _tmpDispatchToDay;
          _tmpDispatchToDay = _cursor.getInt(_cursorIndexOfDispatchToDay);
          final boolean _tmpIsInStock;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsInStock);
          _tmpIsInStock = _tmp != 0;
          final boolean _tmpIsRestricted;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsRestricted);
          _tmpIsRestricted = _tmp_1 != 0;
          final boolean _tmpIsChanged;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsChanged);
          _tmpIsChanged = _tmp_2 != 0;
          final String _tmpProductClass;
          if (_cursor.isNull(_cursorIndexOfProductClass)) {
            _tmpProductClass = null;
          } else {
            _tmpProductClass = _cursor.getString(_cursorIndexOfProductClass);
          }
          // Same field order as the available item built in getAvailableItems; both must match the
          // entity's constructor.
          _item_1 = new CartItemsEntity(_tmpCartItemId,_tmpCartId,_tmpProductId,_tmpPackageId,_tmpImage,_tmpCompanyName,_tmpQuantity,_tmpQuantityLimit,_tmpUnits,_tmpUnitNumber,_tmpConvertUnit,_tmpSku,_tmpBaseUnit,_tmpBaseUnitPriceInclusiveGST,_tmpQuantityBought,_tmpDiscountPerUnitINR,_tmpInitialQuantity,_tmpStatus,_tmpDateAbandoned,_tmpAbandonedBy,_tmpPackagePrice,_tmpProductName,_tmpDiscountRate,_tmpCategoryDiscount,_tmpTax,_tmpDispatchLabel,_tmpDispatchFromDay,_tmpDispatchToDay,_tmpIsInStock,_tmpIsRestricted,_tmpIsChanged,_tmpProductClass);
          // Appends to the shared list, so getCart's caller sees the item without any further
          // copying.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally so that an exception while reading rows still frees the cursor.
      _cursor.close();
    }
  }
}
