/*
 * Stores and reads a partner's orders, order packages, challans, challan packages, product
 * requests and order product/SKU updates in a Room-managed SQLite database, returning them as
 * one-shot lists or as Flows that re-run their query when a listed table changes. Writes go
 * through per-entity insertion adapters that bind each field to an INSERT OR REPLACE statement,
 * and through shared UPDATE/DELETE statements that are acquired before and released after each
 * use. The composite suspend writes wrap several blocking writes in one withTransaction block so
 * they commit or roll back together. Reads that pair parent rows with child rows scan the parent
 * cursor twice: first to collect keys into a map of empty lists, then, after batched IN queries
 * have filled those same lists, again to build the results. Booleans are stored as 0/1 integers
 * and a challan's image list as a JSON string.
 */
package com.velvinor.partner.data.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.velvinor.partner.data.database.Converters
import com.velvinor.partner.data.database.entity.ChallanEntity
import com.velvinor.partner.data.database.entity.ChallanPackageEntity
import com.velvinor.partner.data.database.entity.ChallanWithPackagesData
import com.velvinor.partner.data.database.entity.ChallansInsertData
import com.velvinor.partner.data.database.entity.OrderDetailsEntity
import com.velvinor.partner.data.database.entity.OrderDetailsWithPackagesData
import com.velvinor.partner.data.database.entity.OrderPackageEntity
import com.velvinor.partner.data.database.entity.OrderProductUpdateEntity
import com.velvinor.partner.data.database.entity.OrderSkuUpdateEntity
import com.velvinor.partner.data.database.entity.OrderUpdateInsertData
import com.velvinor.partner.data.database.entity.OrderUpdateProductWithSkusData
import com.velvinor.partner.data.database.entity.OrdersInsertData
import com.velvinor.partner.data.database.entity.ProductRequestEntity
import com.squareup.moshi.JsonAdapter
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * All fields below are built once in init against the single database passed in and are reused for
 * the life of the DAO, so no call here creates its own adapter or shared statement.
 */
@Suppress("UNCHECKED_CAST")
public class OrderDao_Impl(
  __db: RoomDatabase,
) : OrderDao() {
  /**
   * The database that every adapter, shared statement, query and transaction in this class runs
   * against.
   */
  private val __db: RoomDatabase

  /**
   * Writes order_product_update rows; because is_accepted is nullable, a row can record true,
   * false or no answer yet.
   */
  private val __insertionAdapterOfOrderProductUpdateEntity:
      EntityInsertionAdapter<OrderProductUpdateEntity>

  /**
   * Writes order_sku_update rows, which the product-update Flow later attaches to their product
   * update by order_product_id.
   */
  private val __insertionAdapterOfOrderSkuUpdateEntity:
      EntityInsertionAdapter<OrderSkuUpdateEntity>

  /**
   * Used both for the list insert and for the single-row insert of order_details.
   */
  private val __insertionAdapterOfOrderDetailsEntity: EntityInsertionAdapter<OrderDetailsEntity>

  /**
   * Writes order_package rows, which are read back grouped by order_id under each order.
   */
  private val __insertionAdapterOfOrderPackageEntity: EntityInsertionAdapter<OrderPackageEntity>

  /**
   * Writes challans rows, serialising each challan's image list to JSON through __converters.
   */
  private val __insertionAdapterOfChallanEntity: EntityInsertionAdapter<ChallanEntity>

  /**
   * Writes challan_packages rows, which are read back grouped by challan_id under each challan.
   */
  private val __insertionAdapterOfChallanPackageEntity:
      EntityInsertionAdapter<ChallanPackageEntity>

  /**
   * Writes product_requests rows; insertProductRequests clears the table before using it.
   */
  private val __insertionAdapterOfProductRequestEntity:
      EntityInsertionAdapter<ProductRequestEntity>

  /**
   * UPDATE that sets is_accepted for one product of one order; the compiled statement is reused
   * between calls.
   */
  private val __preparedStmtOfSetIsAcceptedToOrderModification: SharedSQLiteStatement

  /**
   * DELETE of every product update that still has no answer, i.e. is_accepted IS NULL.
   */
  private val __preparedStmtOfDeleteProductUpdatesWithNoResponse: SharedSQLiteStatement

  /**
   * DELETE of every order_details row, with no WHERE clause.
   */
  private val __preparedStmtOfDeleteAllOrdersAndPackages: SharedSQLiteStatement

  /**
   * DELETE of every product_requests row, with no WHERE clause.
   */
  private val __preparedStmtOfDeleteAllProductRequests: SharedSQLiteStatement

  /**
   * Supplies the Moshi instance and the list type used to turn challan images into JSON and back.
   */
  private val __converters: Converters = Converters()
  init {
    this.__db = __db
    this.__insertionAdapterOfOrderProductUpdateEntity = object :
        EntityInsertionAdapter<OrderProductUpdateEntity>(__db) {
      // With OR REPLACE, a row that conflicts on a key or unique column is removed and the new row
      // inserted, so re-sending the same data overwrites rather than failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `order_product_update` (`order_product_id`,`product_id`,`order_id`,`name`,`company_name`,`image_path`,`unit`,`quantity_before`,`quantity_after`,`is_accepted`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 10 follow the column list in createQuery exactly; reordering
      // either side silently puts values into the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement?, entity: OrderProductUpdateEntity) {
        requireNotNull(statement)
        if (entity.orderProductId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.orderProductId)
        }
        statement.bindLong(2, entity.productId.toLong())
        statement.bindLong(3, entity.orderId.toLong())
        if (entity.productName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.productName)
        }
        if (entity.companyName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.companyName)
        }
        if (entity.imagePath == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.imagePath)
        }
        if (entity.unit == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.unit)
        }
        // Float quantities are widened to Double for binding, so 2.5f is stored as 2.5; SQLite
        // keeps them as REAL.
        statement.bindDouble(8, entity.quantityBefore.toDouble())
        statement.bindDouble(9, entity.quantityAfter.toDouble())
        // Maps the three-state flag to true → 1, false → 0 and null → SQL NULL, the NULL state
        // being what deleteProductUpdatesWithNoResponse looks for.
        val _tmp: Int? = entity.isAccepted?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp.toLong())
        }
      }
    }
    this.__insertionAdapterOfOrderSkuUpdateEntity = object :
        EntityInsertionAdapter<OrderSkuUpdateEntity>(__db) {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `order_sku_update` (`order_details_id`,`sku_id`,`product_id`,`order_product_id`,`name`,`price_before`,`price_after`) VALUES (?,?,?,?,?,?,?)"

      // Seven positions in createQuery order; the two prices are floats widened to Double.
      protected override fun bind(statement: SupportSQLiteStatement?, entity: OrderSkuUpdateEntity) {
        requireNotNull(statement)
        statement.bindLong(1, entity.orderDetailsId.toLong())
        statement.bindLong(2, entity.skuId.toLong())
        statement.bindLong(3, entity.productId.toLong())
        if (entity.orderProductId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.orderProductId)
        }
        if (entity.name == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.name)
        }
        statement.bindDouble(6, entity.priceBefore.toDouble())
        statement.bindDouble(7, entity.priceAfter.toDouble())
      }
    }
    this.__insertionAdapterOfOrderDetailsEntity = object :
        EntityInsertionAdapter<OrderDetailsEntity>(__db) {
      // Eight columns; is_approved is stored as 1 or 0 and created_at as text.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `order_details` (`order_id`,`address`,`is_approved`,`status_id`,`quantity`,`rejected`,`fulfilled`,`created_at`) VALUES (?,?,?,?,?,?,?,?)"

      // Integer counts are widened to Long; only address and created_at can be bound as NULL here.
      protected override fun bind(statement: SupportSQLiteStatement?, entity: OrderDetailsEntity) {
        requireNotNull(statement)
        statement.bindLong(1, entity.orderId.toLong())
        if (entity.shippingAddress == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.shippingAddress)
        }
        val _tmp: Int = if (entity.isApproved) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindLong(4, entity.statusId.toLong())
        statement.bindLong(5, entity.quantity.toLong())
        statement.bindLong(6, entity.rejected.toLong())
        statement.bindLong(7, entity.fulfilled.toLong())
        if (entity.createdAt == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.createdAt)
        }
      }
    }
    this.__insertionAdapterOfOrderPackageEntity = object :
        EntityInsertionAdapter<OrderPackageEntity>(__db) {
      // Twenty-three positions; counts and package sizes bind as integers, prices as REAL, and
      // pending_review as 1 or 0.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `order_package` (`package_id`,`order_id`,`quantity_ordered`,`accepted`,`rejected`,`challan`,`shipped`,`product_image`,`product_name`,`company_name`,`unit`,`package_quantity`,`package_unit`,`package_unit_number`,`package_price`,`price_at_order`,`status_id`,`sku_state`,`tax`,`sub_total`,`discount`,`loyalty_discount_value`,`pending_review`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement?, entity: OrderPackageEntity) {
        requireNotNull(statement)
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.orderId.toLong())
        statement.bindLong(3, entity.quantityOrdered.toLong())
        statement.bindLong(4, entity.acceptedCount.toLong())
        statement.bindLong(5, entity.rejectedCount.toLong())
        statement.bindLong(6, entity.challanCount.toLong())
        statement.bindLong(7, entity.shippedCount.toLong())
        if (entity.productImage == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.productImage)
        }
        if (entity.productName == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.productName)
        }
        if (entity.companyName == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.companyName)
        }
        if (entity.unit == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.unit)
        }
        statement.bindLong(12, entity.packageQuantity.toLong())
        statement.bindLong(13, entity.packageUnit.toLong())
        statement.bindLong(14, entity.packageUnitNumber.toLong())
        // packagePrice and priceAtOrder are floats widened to Double, while tax, subTotal,
        // discount and loyaltyDiscountValue are already Double.
        statement.bindDouble(15, entity.packagePrice.toDouble())
        statement.bindDouble(16, entity.priceAtOrder.toDouble())
        statement.bindLong(17, entity.statusId.toLong())
        statement.bindLong(18, entity.skuState.toLong())
        statement.bindDouble(19, entity.tax)
        statement.bindDouble(20, entity.subTotal)
        statement.bindDouble(21, entity.discount)
        statement.bindDouble(22, entity.loyaltyDiscountValue)
        val _tmp: Int = if (entity.pendingReview) 1 else 0
        statement.bindLong(23, _tmp.toLong())
      }
    }
    this.__insertionAdapterOfChallanEntity = object :
        EntityInsertionAdapter<ChallanEntity>(__db) {
      // The images column always receives a string, never NULL, because bind writes an empty
      // string when there are no images.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `challans` (`id`,`order_id`,`is_shipped`,`notes`,`images`,`challan_date`,`shipment_price`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement?, entity: ChallanEntity) {
        requireNotNull(statement)
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.orderId.toLong())
        val _tmp: Int = if (entity.isShipped) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        if (entity.notes == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.notes)
        }
        // Images are stored as a JSON array; a null or empty list is stored as an empty string
        val _images: List<String>? = entity.images
        val _tmp_1: String
        if (_images != null && !_images.isEmpty()) {
          // A JSON adapter for a list of strings is taken from the converter's Moshi instance; for
          // example a two-item list becomes one JSON array string holding both paths.
          val _adapter: JsonAdapter<List<String>> =
              __converters.moshi.adapter<List<String>>(__converters.mapType)
          _tmp_1 = _adapter.toJson(_images)
        } else {
          _tmp_1 = ""
        }
        statement.bindString(5, _tmp_1)
        if (entity.date == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.date)
        }
        // The shipment price is widened to Double before binding.
        statement.bindDouble(7, entity.totalShipmentPrice.toDouble())
      }
    }
    this.__insertionAdapterOfChallanPackageEntity = object :
        EntityInsertionAdapter<ChallanPackageEntity>(__db) {
      // Seven positions; challan_id links the row to its challan and is_shipped is stored as 1 or
      // 0.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `challan_packages` (`id`,`image`,`challan_id`,`company`,`sku`,`total_price`,`is_shipped`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement?, entity: ChallanPackageEntity) {
        requireNotNull(statement)
        statement.bindLong(1, entity.id.toLong())
        if (entity.image == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.image)
        }
        statement.bindLong(3, entity.challanId.toLong())
        if (entity.company == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.company)
        }
        if (entity.sku == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.sku)
        }
        statement.bindDouble(6, entity.totalPrice.toDouble())
        val _tmp: Int = if (entity.isShipped) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }
    this.__insertionAdapterOfProductRequestEntity = object :
        EntityInsertionAdapter<ProductRequestEntity>(__db) {
      // Twelve positions; productId and packageId are the column names as the table declares them.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `product_requests` (`id`,`status_id`,`threshold`,`productId`,`product_name`,`product_image`,`product_sku`,`packageId`,`accepted_quantity`,`read_receipt`,`status_updation_time`,`product_class`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable text fields bind NULL when absent; readReceipt is stored as 1 or 0.
      protected override fun bind(statement: SupportSQLiteStatement?, entity: ProductRequestEntity) {
        requireNotNull(statement)
        statement.bindLong(1, entity.requestId.toLong())
        statement.bindLong(2, entity.statusId.toLong())
        statement.bindLong(3, entity.threshold.toLong())
        statement.bindLong(4, entity.productId.toLong())
        if (entity.productName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.productName)
        }
        if (entity.productImage == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.productImage)
        }
        if (entity.productSKU == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.productSKU)
        }
        statement.bindLong(8, entity.packageId.toLong())
        statement.bindLong(9, entity.acceptedQuantity.toLong())
        val _tmp: Int = if (entity.readReceipt) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        if (entity.statusUpdationTime == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.statusUpdationTime)
        }
        if (entity.productClass == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.productClass)
        }
      }
    }
    // Parameter order in the SQL is is_accepted, product_id, order_id, which
    // setIsAcceptedToOrderModification must follow even though its own arguments come as orderId,
    // productId.
    this.__preparedStmtOfSetIsAcceptedToOrderModification = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE order_product_update SET is_accepted = ? WHERE product_id = ? AND order_id == ?"
        return _query
      }
    }
    // Only rows never answered are matched; rows set to 0 or 1 survive.
    this.__preparedStmtOfDeleteProductUpdatesWithNoResponse = object : SharedSQLiteStatement(__db)
        {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM order_product_update WHERE is_accepted IS NULL"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllOrdersAndPackages = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM order_details"
        return _query
      }
    }
    this.__preparedStmtOfDeleteAllProductRequests = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM product_requests"
        return _query
      }
    }
  }

  /**
   * Replaces the whole order cache: order_details is emptied, then the new orders and packages are
   * written, all inside one suspending transaction so observers never see the table half-filled.
   * The inner calls open nested transactions that commit only when this outer block finishes, and
   * a failure in any of them rolls back the delete as well.
   */
  public override suspend fun insertOrdersData(data: OrdersInsertData): Unit = __db.withTransaction {
    deleteAllOrdersAndPackages()
    insertOrders(data.orderDetails)
    insertOrderPackages(data.orderPackages)
  }

  /**
   * Same replace-all pattern for product requests: clear the table, then insert the list; an empty
   * list leaves the table empty.
   */
  public override suspend fun insertProductRequests(data: List<ProductRequestEntity>): Unit =
      __db.withTransaction {
    deleteAllProductRequests()
    insertProductRequestEntities(data)
  }

  /**
   * Upserts one order and its packages without clearing anything else; existing rows with matching
   * keys are replaced.
   */
  public override suspend fun insertOrderDetailsData(order: OrderDetailsEntity,
      packages: List<OrderPackageEntity>): Unit = __db.withTransaction {
    insertOrderDetails(order)
    insertOrderPackages(packages)
  }

  /**
   * Writes challans first and their packages second inside one transaction, so a reader never sees
   * packages without their challans being written in the same commit.
   */
  public override suspend fun insertChallanData(data: ChallansInsertData): Unit =
      __db.withTransaction {
    insertChallans(data.challans)
    insertChallanPackages(data.challanPackages)
  }

  /**
   * Runs the base class's implementation of this write inside one suspending transaction, so every
   * write it makes commits or rolls back together.
   */
  public override suspend fun insertOrderUpdateData(data: OrderUpdateInsertData): Unit =
      __db.withTransaction {
    super@OrderDao_Impl.insertOrderUpdateData(data)
  }

  /**
   * Blocking write; assertNotSuspendingTransaction rejects a call made from a thread that is
   * waiting on a suspending transaction, which would otherwise block. The whole list is inserted
   * in one transaction, so either every row is written or none.
   */
  public override fun insertProductUpdates(productUpdate: List<OrderProductUpdateEntity>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfOrderProductUpdateEntity.insert(productUpdate)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same blocking pattern for SKU updates: one transaction, all rows or none.
   */
  public override fun insertProductSkuUpdates(productSkuUpdates: List<OrderSkuUpdateEntity>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfOrderSkuUpdateEntity.insert(productSkuUpdates)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Inserts every order in the list within one transaction; called by insertOrdersData right after
   * the table is cleared.
   */
  public override fun insertOrders(orderDetails: List<OrderDetailsEntity>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfOrderDetailsEntity.insert(orderDetails)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Single-row variant used by insertOrderDetailsData; the adapter replaces any existing row with
   * the same key.
   */
  public override fun insertOrderDetails(orderDetails: OrderDetailsEntity): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfOrderDetailsEntity.insert(orderDetails)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Inserts the packages of one or many orders in a single transaction; used by both
   * insertOrdersData and insertOrderDetailsData.
   */
  public override fun insertOrderPackages(orderPackages: List<OrderPackageEntity>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfOrderPackageEntity.insert(orderPackages)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Inserts challans in one transaction; insertChallanData calls this before inserting their
   * packages.
   */
  public override fun insertChallans(challans: List<ChallanEntity>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfChallanEntity.insert(challans)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Inserts challan packages in one transaction.
   */
  public override fun insertChallanPackages(challanPackages: List<ChallanPackageEntity>): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfChallanPackageEntity.insert(challanPackages)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Inserts the given product requests in one transaction; insertProductRequests clears the table
   * first.
   */
  public override fun insertProductRequestEntities(challanPackages: List<ProductRequestEntity>):
      Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfProductRequestEntity.insert(challanPackages)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Records the answer for one product of one order. For orderId 42, productId 7 and isAccepted
   * true, the statement becomes is_accepted = 1 where product_id = 7 and order_id = 42; if no row
   * matches, nothing changes and no error is raised.
   */
  public override suspend fun setIsAcceptedToOrderModification(
    orderId: Int,
    productId: Int,
    isAccepted: Boolean,
  ): Unit {
    // Passing true runs the Callable on Room's transaction executor, so the blocking update
    // happens off the caller's thread while the coroutine suspends.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfSetIsAcceptedToOrderModification.acquire()
        // Arguments are bound in SQL order: the flag as 1 or 0 at position 1, product at 2, order
        // at 3.
        var _argIndex: Int = 1
        val _tmp: Int = if (isAccepted) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, productId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, orderId.toLong())
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
          // The statement is released after the transaction ends, even on failure, so the shared
          // compiled statement can be handed out again.
          __preparedStmtOfSetIsAcceptedToOrderModification.release(_stmt)
        }
      }
    })
  }

  /**
   * Removes product updates that were never answered; rows where setIsAcceptedToOrderModification
   * has stored 0 or 1 are kept.
   */
  public override fun deleteProductUpdatesWithNoResponse(): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteProductUpdatesWithNoResponse.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteProductUpdatesWithNoResponse.release(_stmt)
    }
  }

  /**
   * Removes every row of order_details in its own transaction; when called from insertOrdersData
   * it nests inside the outer transaction.
   */
  public override fun deleteAllOrdersAndPackages(): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllOrdersAndPackages.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAllOrdersAndPackages.release(_stmt)
    }
  }

  /**
   * Removes every product request; insertProductRequests calls it before writing the new list.
   */
  public override fun deleteAllProductRequests(): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllProductRequests.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteAllProductRequests.release(_stmt)
    }
  }

  /**
   * Returns the order_details_id of every SKU update linked to the given order product id, or an
   * empty list when none match.
   */
  public override suspend fun getOrderUpdateDetailIds(orderProductId: String): List<Int> {
    val _sql: String = "SELECT order_details_id FROM order_sku_update WHERE order_product_id == ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (orderProductId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, orderProductId)
    }
    // The cancellation signal lets Room abort the query if the calling coroutine is cancelled
    // while it runs.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<Int>> {
      public override fun call(): List<Int> {
        // Runs outside a transaction, as the false flag to execute requests, because this is a
        // single plain SELECT.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The list is sized to the row count. order_details_id is the NOT NULL key.
          val _result: MutableList<Int> = ArrayList<Int>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Int = _cursor.getInt(0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The pooled query object is returned only after the cursor is closed, since the
          // statement is used for this one call only.
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits every product update, newest order first, each paired with its SKU updates, and emits
   * again whenever order_product_update or order_sku_update changes.
   */
  public override fun getOrderProductUpdates(): Flow<List<OrderUpdateProductWithSkusData>> {
    val _sql: String = "SELECT `order_product_update`.`order_product_id` AS `order_product_id`, `order_product_update`.`product_id` AS `product_id`, `order_product_update`.`order_id` AS `order_id`, `order_product_update`.`name` AS `name`, `order_product_update`.`company_name` AS `company_name`, `order_product_update`.`image_path` AS `image_path`, `order_product_update`.`unit` AS `unit`, `order_product_update`.`quantity_before` AS `quantity_before`, `order_product_update`.`quantity_after` AS `quantity_after`, `order_product_update`.`is_accepted` AS `is_accepted` FROM order_product_update ORDER BY order_id DESC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Both tables are observed because the result mixes rows from each; a change to either re-runs
    // the Callable.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("order_sku_update", "order_product_update"),
        object : Callable<List<OrderUpdateProductWithSkusData>> {
      public override fun call(): List<OrderUpdateProductWithSkusData> {
        // The parent query and the SKU lookups run in one transaction so both read the same
        // committed state.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfOrderProductId: Int = getColumnIndexOrThrow(_cursor,
                "order_product_id")
            val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "product_id")
            val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "order_id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCompanyName: Int = getColumnIndexOrThrow(_cursor, "company_name")
            val _cursorIndexOfImagePath: Int = getColumnIndexOrThrow(_cursor, "image_path")
            val _cursorIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, "unit")
            val _cursorIndexOfQuantityBefore: Int = getColumnIndexOrThrow(_cursor,
                "quantity_before")
            val _cursorIndexOfQuantityAfter: Int = getColumnIndexOrThrow(_cursor, "quantity_after")
            val _cursorIndexOfIsAccepted: Int = getColumnIndexOrThrow(_cursor, "is_accepted")
            // Maps each order_product_id to the list its SKU updates will be added to; the lists
            // are created now and filled by the fetch below.
            val _collectionSkuUpdates:
                ArrayMap<String, ArrayList<OrderSkuUpdateEntity>> = ArrayMap<String,
                ArrayList<OrderSkuUpdateEntity>>()
            // First pass only collects keys; a repeated order_product_id keeps its first list, so
            // those rows later share one list.
            while (_cursor.moveToNext()) {
              val _tmpKey = _cursor.getString(_cursorIndexOfOrderProductId)
              if (_collectionSkuUpdates.get(_tmpKey) == null) {
                _collectionSkuUpdates.put(_tmpKey, ArrayList<OrderSkuUpdateEntity>())
              }
            }
            // Rewinds to before the first row so the second pass starts at row one.
            _cursor.moveToPosition(-1)
            // Fills each list in the map with the SKU updates whose order_product_id matches its
            // key.
            __fetchRelationshiporderSkuUpdateAscomVelvinorPartnerDataDatabaseEntityOrderSkuUpdateEntity(_collectionSkuUpdates)
            val _result: MutableList<OrderUpdateProductWithSkusData> =
                ArrayList<OrderUpdateProductWithSkusData>(_cursor.getCount())
            // Second pass builds one result per row, in the cursor's order_id DESC order.
            while (_cursor.moveToNext()) {
              // The entity is treated as absent only when every selected column is NULL; otherwise
              // each column is read.
              val _tmpProduct: OrderProductUpdateEntity?
              if (_cursor.isNull(_cursorIndexOfOrderProductId) && _cursor.isNull(_cursorIndexOfProductId)
                  && _cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfName)
                  && _cursor.isNull(_cursorIndexOfCompanyName) && _cursor.isNull(_cursorIndexOfImagePath)
                  && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfQuantityBefore)
                  && _cursor.isNull(_cursorIndexOfQuantityAfter) &&
                  _cursor.isNull(_cursorIndexOfIsAccepted)) {
                _tmpProduct = null
              } else {
                val _tmpOrderProductId: String?
                if (_cursor.isNull(_cursorIndexOfOrderProductId)) {
                  _tmpOrderProductId = null
                } else {
                  _tmpOrderProductId = _cursor.getString(_cursorIndexOfOrderProductId)
                }
                val _tmpProductId: Int = _cursor.getInt(_cursorIndexOfProductId)
                val _tmpOrderId: Int = _cursor.getInt(_cursorIndexOfOrderId)
                val _tmpName: String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                val _tmpCompanyName: String?
                if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                  _tmpCompanyName = null
                } else {
                  _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName)
                }
                val _tmpImagePath: String?
                if (_cursor.isNull(_cursorIndexOfImagePath)) {
                  _tmpImagePath = null
                } else {
                  _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath)
                }
                val _tmpUnit: String?
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                  _tmpUnit = null
                } else {
                  _tmpUnit = _cursor.getString(_cursorIndexOfUnit)
                }
                val _tmpQuantityBefore: Float = _cursor.getFloat(_cursorIndexOfQuantityBefore)
                val _tmpQuantityAfter: Float = _cursor.getFloat(_cursorIndexOfQuantityAfter)
                val _tmpIsAccepted: Boolean?
                val _tmp: Int?
                if (_cursor.isNull(_cursorIndexOfIsAccepted)) {
                  _tmp = null
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfIsAccepted)
                }
                // Reads the three-state flag back: NULL stays null, 0 becomes false and any other
                // integer true.
                _tmpIsAccepted = _tmp?.let({ it != 0 })
                // order_product_id, name, company_name and unit must be non-NULL in stored rows
                // for the entity to be built; image_path may be NULL.
                _tmpProduct = OrderProductUpdateEntity(_tmpOrderProductId!!, _tmpProductId,
                    _tmpOrderId, _tmpName!!, _tmpCompanyName!!, _tmpImagePath, _tmpUnit!!,
                    _tmpQuantityBefore, _tmpQuantityAfter, _tmpIsAccepted)
              }
              // The list is found by the same order_product_id string used as the key in the first
              // pass; a missing entry becomes an empty list.
              val _tmpSkuUpdatesCollection: ArrayList<OrderSkuUpdateEntity>? =
                  _collectionSkuUpdates.get(_cursor.getString(_cursorIndexOfOrderProductId))
              val _tmpSkuUpdates: List<OrderSkuUpdateEntity> = _tmpSkuUpdatesCollection ?:
                  ArrayList<OrderSkuUpdateEntity>()
              val _item: OrderUpdateProductWithSkusData =
                  OrderUpdateProductWithSkusData(_tmpProduct!!, _tmpSkuUpdates)
              _result.add(_item)
            }
            // Marks the read-only transaction successful so it ends normally rather than rolling
            // back.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // The query object is kept for every re-run of the Flow and released only when this Callable
      // is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits all challans of one order, each with its packages, re-running whenever challans or
   * challan_packages change.
   */
  public override fun getChallans(orderId: Int): Flow<List<ChallanWithPackagesData>> {
    val _sql: String = "SELECT * FROM challans where order_id=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, orderId.toLong())
    return CoroutinesRoom.createFlow(__db, true, arrayOf("challan_packages", "challans"),
        object : Callable<List<ChallanWithPackagesData>> {
      public override fun call(): List<ChallanWithPackagesData> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "order_id")
            val _cursorIndexOfIsShipped: Int = getColumnIndexOrThrow(_cursor, "is_shipped")
            val _cursorIndexOfNotes: Int = getColumnIndexOrThrow(_cursor, "notes")
            val _cursorIndexOfImages: Int = getColumnIndexOrThrow(_cursor, "images")
            val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "challan_date")
            val _cursorIndexOfTotalShipmentPrice: Int = getColumnIndexOrThrow(_cursor,
                "shipment_price")
            // Keyed by challan id as a Long; each list collects the packages whose challan_id
            // equals that id.
            val _collectionPackages:
                androidx.collection.LongSparseArray<ArrayList<ChallanPackageEntity>> =
                    LongSparseArray<ArrayList<ChallanPackageEntity>>()
            // First pass records each challan id once, with an empty list ready for its packages.
            while (_cursor.moveToNext()) {
              val _tmpKey: Long = _cursor.getLong(_cursorIndexOfId)
              if (!_collectionPackages.containsKey(_tmpKey)) {
                _collectionPackages.put(_tmpKey, ArrayList<ChallanPackageEntity>())
              }
            }
            // Rewinds before the second pass, after the packages have been loaded into the lists.
            _cursor.moveToPosition(-1)
            // Fills the lists with the packages of every collected challan id, in batches if there
            // are more than 999.
            __fetchRelationshipchallanPackagesAscomVelvinorPartnerDataDatabaseEntityChallanPackageEntity(_collectionPackages)
            val _result: MutableList<ChallanWithPackagesData> =
                ArrayList<ChallanWithPackagesData>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _tmpData: ChallanEntity?
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfOrderId) &&
                  _cursor.isNull(_cursorIndexOfIsShipped) && _cursor.isNull(_cursorIndexOfNotes)
                  && _cursor.isNull(_cursorIndexOfImages) && _cursor.isNull(_cursorIndexOfDate) &&
                  _cursor.isNull(_cursorIndexOfTotalShipmentPrice)) {
                _tmpData = null
              } else {
                val _tmpId: Int = _cursor.getInt(_cursorIndexOfId)
                val _tmpOrderId: Int = _cursor.getInt(_cursorIndexOfOrderId)
                val _tmpIsShipped: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsShipped)
                // Any non-zero stored integer reads as shipped.
                _tmpIsShipped = _tmp != 0
                val _tmpNotes: String?
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                  _tmpNotes = null
                } else {
                  _tmpNotes = _cursor.getString(_cursorIndexOfNotes)
                }
                val _tmpImages: List<String>?
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfImages)) {
                  _tmp_1 = null
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfImages)
                }
                // A blank stored value means the challan has no images
                if (_tmp_1!!.isBlank()) {
                  _tmpImages = emptyList()
                } else {
                  // Decodes with the same list type bind uses, so a list written as JSON reads
                  // back as the same strings in the same order; an empty or null list was written
                  // as an empty string and reads back as an empty list.
                  val _adapter: JsonAdapter<List<String>> =
                      __converters.moshi.adapter<List<String>>(__converters.mapType)
                  _tmpImages = _adapter.fromJson(_tmp_1)
                }
                val _tmpDate: String?
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmpDate = null
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfDate)
                }
                val _tmpTotalShipmentPrice: Double = _cursor.getDouble(_cursorIndexOfTotalShipmentPrice)
                // challan_date must be non-NULL in stored rows for the challan to be built.
                _tmpData = ChallanEntity(_tmpId, _tmpOrderId, _tmpIsShipped, _tmpNotes, _tmpImages,
                    _tmpDate!!, _tmpTotalShipmentPrice)
              }
              // A challan with no matching packages gets a new empty list.
              val _tmpPackagesCollection: ArrayList<ChallanPackageEntity>? =
                  _collectionPackages.get(_cursor.getLong(_cursorIndexOfId))
              val _tmpPackages: List<ChallanPackageEntity> = _tmpPackagesCollection ?:
                  ArrayList<ChallanPackageEntity>()
              val _item: ChallanWithPackagesData = ChallanWithPackagesData(_tmpData!!, _tmpPackages)
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits every order with its packages, sorted by created_at descending; since created_at is
   * text, the sort compares strings.
   */
  public override fun getAllOrders(): Flow<List<OrderDetailsWithPackagesData>> {
    val _sql: String = "SELECT `order_details`.`order_id` AS `order_id`, `order_details`.`address` AS `address`, `order_details`.`is_approved` AS `is_approved`, `order_details`.`status_id` AS `status_id`, `order_details`.`quantity` AS `quantity`, `order_details`.`rejected` AS `rejected`, `order_details`.`fulfilled` AS `fulfilled`, `order_details`.`created_at` AS `created_at` FROM order_details ORDER BY created_at DESC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, true, arrayOf("order_package", "order_details"),
        object : Callable<List<OrderDetailsWithPackagesData>> {
      public override fun call(): List<OrderDetailsWithPackagesData> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "order_id")
            val _cursorIndexOfShippingAddress: Int = getColumnIndexOrThrow(_cursor, "address")
            val _cursorIndexOfIsApproved: Int = getColumnIndexOrThrow(_cursor, "is_approved")
            val _cursorIndexOfStatusId: Int = getColumnIndexOrThrow(_cursor, "status_id")
            val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
            val _cursorIndexOfRejected: Int = getColumnIndexOrThrow(_cursor, "rejected")
            val _cursorIndexOfFulfilled: Int = getColumnIndexOrThrow(_cursor, "fulfilled")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
            // Keyed by order_id as a Long so the package lookup can match order_package.order_id.
            val _collectionPackages:
                androidx.collection.LongSparseArray<ArrayList<OrderPackageEntity>> =
                    LongSparseArray<ArrayList<OrderPackageEntity>>()
            // First pass collects each order id once.
            while (_cursor.moveToNext()) {
              val _tmpKey: Long = _cursor.getLong(_cursorIndexOfOrderId)
              if (!_collectionPackages.containsKey(_tmpKey)) {
                _collectionPackages.put(_tmpKey, ArrayList<OrderPackageEntity>())
              }
            }
            _cursor.moveToPosition(-1)
            // Loads the packages for all collected order ids into the lists before any result is
            // built.
            __fetchRelationshiporderPackageAscomVelvinorPartnerDataDatabaseEntityOrderPackageEntity(_collectionPackages)
            val _result: MutableList<OrderDetailsWithPackagesData> =
                ArrayList<OrderDetailsWithPackagesData>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _tmpDetails: OrderDetailsEntity?
              if (_cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfShippingAddress)
                  && _cursor.isNull(_cursorIndexOfIsApproved) && _cursor.isNull(_cursorIndexOfStatusId)
                  && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfRejected)
                  && _cursor.isNull(_cursorIndexOfFulfilled) &&
                  _cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpDetails = null
              } else {
                val _tmpOrderId: Int = _cursor.getInt(_cursorIndexOfOrderId)
                val _tmpShippingAddress: String?
                if (_cursor.isNull(_cursorIndexOfShippingAddress)) {
                  _tmpShippingAddress = null
                } else {
                  _tmpShippingAddress = _cursor.getString(_cursorIndexOfShippingAddress)
                }
                val _tmpIsApproved: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsApproved)
                // Any non-zero stored integer reads as approved.
                _tmpIsApproved = _tmp != 0
                val _tmpStatusId: Int = _cursor.getInt(_cursorIndexOfStatusId)
                val _tmpQuantity: Int = _cursor.getInt(_cursorIndexOfQuantity)
                val _tmpRejected: Int = _cursor.getInt(_cursorIndexOfRejected)
                val _tmpFulfilled: Int = _cursor.getInt(_cursorIndexOfFulfilled)
                val _tmpCreatedAt: String?
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null
                } else {
                  _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
                }
                // address and created_at must be non-NULL in stored rows for the order to be
                // built.
                _tmpDetails = OrderDetailsEntity(_tmpOrderId, _tmpShippingAddress!!, _tmpIsApproved,
                    _tmpStatusId, _tmpQuantity, _tmpRejected, _tmpFulfilled, _tmpCreatedAt!!)
              }
              // An order with no packages gets an empty list rather than null.
              val _tmpPackagesCollection: ArrayList<OrderPackageEntity>? =
                  _collectionPackages.get(_cursor.getLong(_cursorIndexOfOrderId))
              val _tmpPackages: List<OrderPackageEntity> = _tmpPackagesCollection ?:
                  ArrayList<OrderPackageEntity>()
              val _item: OrderDetailsWithPackagesData =
                  OrderDetailsWithPackagesData(_tmpDetails!!, _tmpPackages)
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the single order with the given id and its packages, or null when no such row exists;
   * re-runs when order_details or order_package changes.
   */
  public override fun getOrderDetails(orderId: Int): Flow<OrderDetailsWithPackagesData?> {
    val _sql: String = "SELECT * FROM order_details WHERE order_id=?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, orderId.toLong())
    return CoroutinesRoom.createFlow(__db, true, arrayOf("order_package", "order_details"),
        object : Callable<OrderDetailsWithPackagesData?> {
      public override fun call(): OrderDetailsWithPackagesData? {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "order_id")
            val _cursorIndexOfShippingAddress: Int = getColumnIndexOrThrow(_cursor, "address")
            val _cursorIndexOfIsApproved: Int = getColumnIndexOrThrow(_cursor, "is_approved")
            val _cursorIndexOfStatusId: Int = getColumnIndexOrThrow(_cursor, "status_id")
            val _cursorIndexOfQuantity: Int = getColumnIndexOrThrow(_cursor, "quantity")
            val _cursorIndexOfRejected: Int = getColumnIndexOrThrow(_cursor, "rejected")
            val _cursorIndexOfFulfilled: Int = getColumnIndexOrThrow(_cursor, "fulfilled")
            val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "created_at")
            val _collectionPackages:
                androidx.collection.LongSparseArray<ArrayList<OrderPackageEntity>> =
                    LongSparseArray<ArrayList<OrderPackageEntity>>()
            // Every matching row's key is collected, although only the first row is turned into a
            // result below.
            while (_cursor.moveToNext()) {
              val _tmpKey: Long = _cursor.getLong(_cursorIndexOfOrderId)
              if (!_collectionPackages.containsKey(_tmpKey)) {
                _collectionPackages.put(_tmpKey, ArrayList<OrderPackageEntity>())
              }
            }
            _cursor.moveToPosition(-1)
            __fetchRelationshiporderPackageAscomVelvinorPartnerDataDatabaseEntityOrderPackageEntity(_collectionPackages)
            val _result: OrderDetailsWithPackagesData?
            if (_cursor.moveToFirst()) {
              val _tmpDetails: OrderDetailsEntity?
              if (_cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfShippingAddress)
                  && _cursor.isNull(_cursorIndexOfIsApproved) && _cursor.isNull(_cursorIndexOfStatusId)
                  && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfRejected)
                  && _cursor.isNull(_cursorIndexOfFulfilled) &&
                  _cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpDetails = null
              } else {
                val _tmpOrderId: Int = _cursor.getInt(_cursorIndexOfOrderId)
                val _tmpShippingAddress: String?
                if (_cursor.isNull(_cursorIndexOfShippingAddress)) {
                  _tmpShippingAddress = null
                } else {
                  _tmpShippingAddress = _cursor.getString(_cursorIndexOfShippingAddress)
                }
                val _tmpIsApproved: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfIsApproved)
                _tmpIsApproved = _tmp != 0
                val _tmpStatusId: Int = _cursor.getInt(_cursorIndexOfStatusId)
                val _tmpQuantity: Int = _cursor.getInt(_cursorIndexOfQuantity)
                val _tmpRejected: Int = _cursor.getInt(_cursorIndexOfRejected)
                val _tmpFulfilled: Int = _cursor.getInt(_cursorIndexOfFulfilled)
                val _tmpCreatedAt: String?
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null
                } else {
                  _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
                }
                _tmpDetails = OrderDetailsEntity(_tmpOrderId, _tmpShippingAddress!!, _tmpIsApproved,
                    _tmpStatusId, _tmpQuantity, _tmpRejected, _tmpFulfilled, _tmpCreatedAt!!)
              }
              val _tmpPackagesCollection: ArrayList<OrderPackageEntity>? =
                  _collectionPackages.get(_cursor.getLong(_cursorIndexOfOrderId))
              val _tmpPackages: List<OrderPackageEntity> = _tmpPackagesCollection ?:
                  ArrayList<OrderPackageEntity>()
              // The order entity is paired with the package list collected for its order_id.
              _result = OrderDetailsWithPackagesData(_tmpDetails!!, _tmpPackages)
            } else {
              _result = null
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits all product requests, highest id first, re-running whenever product_requests changes.
   */
  public override fun getProductRequests(): Flow<List<ProductRequestEntity>> {
    val _sql: String = "SELECT `product_requests`.`id` AS `id`, `product_requests`.`status_id` AS `status_id`, `product_requests`.`threshold` AS `threshold`, `product_requests`.`productId` AS `productId`, `product_requests`.`product_name` AS `product_name`, `product_requests`.`product_image` AS `product_image`, `product_requests`.`product_sku` AS `product_sku`, `product_requests`.`packageId` AS `packageId`, `product_requests`.`accepted_quantity` AS `accepted_quantity`, `product_requests`.`read_receipt` AS `read_receipt`, `product_requests`.`status_updation_time` AS `status_updation_time`, `product_requests`.`product_class` AS `product_class` FROM product_requests ORDER BY id DESC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // No transaction is requested because this is a single SELECT with no related-table lookups.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("product_requests"), object :
        Callable<List<ProductRequestEntity>> {
      public override fun call(): List<ProductRequestEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfStatusId: Int = getColumnIndexOrThrow(_cursor, "status_id")
          val _cursorIndexOfThreshold: Int = getColumnIndexOrThrow(_cursor, "threshold")
          val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "productId")
          val _cursorIndexOfProductName: Int = getColumnIndexOrThrow(_cursor, "product_name")
          val _cursorIndexOfProductImage: Int = getColumnIndexOrThrow(_cursor, "product_image")
          val _cursorIndexOfProductSKU: Int = getColumnIndexOrThrow(_cursor, "product_sku")
          val _cursorIndexOfPackageId: Int = getColumnIndexOrThrow(_cursor, "packageId")
          val _cursorIndexOfAcceptedQuantity: Int = getColumnIndexOrThrow(_cursor,
              "accepted_quantity")
          val _cursorIndexOfReadReceipt: Int = getColumnIndexOrThrow(_cursor, "read_receipt")
          val _cursorIndexOfStatusUpdationTime: Int = getColumnIndexOrThrow(_cursor,
              "status_updation_time")
          val _cursorIndexOfProductClass: Int = getColumnIndexOrThrow(_cursor, "product_class")
          val _result: MutableList<ProductRequestEntity> =
              ArrayList<ProductRequestEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpRequestId: Int = _cursor.getInt(_cursorIndexOfId)
            val _tmpStatusId: Int = _cursor.getInt(_cursorIndexOfStatusId)
            val _tmpThreshold: Int = _cursor.getInt(_cursorIndexOfThreshold)
            val _tmpProductId: Int = _cursor.getInt(_cursorIndexOfProductId)
            val _tmpProductName: String?
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName)
            }
            val _tmpProductImage: String?
            if (_cursor.isNull(_cursorIndexOfProductImage)) {
              _tmpProductImage = null
            } else {
              _tmpProductImage = _cursor.getString(_cursorIndexOfProductImage)
            }
            val _tmpProductSKU: String?
            if (_cursor.isNull(_cursorIndexOfProductSKU)) {
              _tmpProductSKU = null
            } else {
              _tmpProductSKU = _cursor.getString(_cursorIndexOfProductSKU)
            }
            val _tmpPackageId: Int = _cursor.getInt(_cursorIndexOfPackageId)
            val _tmpAcceptedQuantity: Int = _cursor.getInt(_cursorIndexOfAcceptedQuantity)
            val _tmpReadReceipt: Boolean
            val _tmp: Int
            // Any non-zero stored integer reads as a true read receipt.
            _tmp = _cursor.getInt(_cursorIndexOfReadReceipt)
            _tmpReadReceipt = _tmp != 0
            val _tmpStatusUpdationTime: String?
            if (_cursor.isNull(_cursorIndexOfStatusUpdationTime)) {
              _tmpStatusUpdationTime = null
            } else {
              _tmpStatusUpdationTime = _cursor.getString(_cursorIndexOfStatusUpdationTime)
            }
            val _tmpProductClass: String?
            if (_cursor.isNull(_cursorIndexOfProductClass)) {
              _tmpProductClass = null
            } else {
              _tmpProductClass = _cursor.getString(_cursorIndexOfProductClass)
            }
            // product_name, product_image, product_sku, status_updation_time and product_class
            // must be non-NULL in stored rows for the request to be built.
            val _item: ProductRequestEntity = ProductRequestEntity(_tmpRequestId, _tmpStatusId,
                _tmpThreshold, _tmpProductId, _tmpProductName!!, _tmpProductImage!!, _tmpProductSKU!!,
                _tmpPackageId, _tmpAcceptedQuantity, _tmpReadReceipt, _tmpStatusUpdationTime!!,
                _tmpProductClass!!)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the pooled query when the Flow's Callable is garbage collected, not after each
      // emission.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Loads SKU updates for every order_product_id key in the map and appends each one to the list
   * stored under its key; the lists are changed in place, so the caller reads the results straight
   * from the map it passed.
   */
  private fun __fetchRelationshiporderSkuUpdateAscomVelvinorPartnerDataDatabaseEntityOrderSkuUpdateEntity(_map: androidx.collection.ArrayMap<String, ArrayList<OrderSkuUpdateEntity>>):
      Unit {
    val __mapKeySet: Set<String> = _map.keys
    // An empty map means no parent rows, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // SQLite's default limit is 999 bound parameters per statement, so larger key sets are split;
    // for example 2500 keys are queried as batches of 999, 999 and 502.
    if (_map.size > 999) {
      // Query the keys in batches of 999; the batches share the result lists with _map
      var _tmpInnerMap: ArrayMap<String, ArrayList<OrderSkuUpdateEntity>> =
          ArrayMap<String, ArrayList<OrderSkuUpdateEntity>>(999)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as _map, so rows added during a batch land in
        // the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          // Each recursive call receives exactly 999 keys and therefore takes the single-query
          // path below.
          __fetchRelationshiporderSkuUpdateAscomVelvinorPartnerDataDatabaseEntityOrderSkuUpdateEntity(_tmpInnerMap)
          _tmpInnerMap = ArrayMap<String, ArrayList<OrderSkuUpdateEntity>>(999)
          _tmpIndex = 0
        }
      }
      // Sends the final partial batch; when the key count is an exact multiple of 999 the counter
      // is 0 and nothing is left to send.
      if (_tmpIndex > 0) {
        __fetchRelationshiporderSkuUpdateAscomVelvinorPartnerDataDatabaseEntityOrderSkuUpdateEntity(_tmpInnerMap)
      }
      return
    }
    // Builds SELECT … WHERE order_product_id IN (?, …) with one placeholder per key; three keys
    // give "?,?,?".
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `order_details_id`,`sku_id`,`product_id`,`order_product_id`,`name`,`price_before`,`price_after` FROM `order_sku_update` WHERE `order_product_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Keys are bound in the key set's iteration order, at positions 1 to n.
    for (_item: String? in __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // Without the key column no row could be matched to a parent, so the method returns with the
      // lists left empty.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "order_product_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfOrderDetailsId: Int = getColumnIndexOrThrow(_cursor, "order_details_id")
      val _cursorIndexOfSkuId: Int = getColumnIndexOrThrow(_cursor, "sku_id")
      val _cursorIndexOfProductId: Int = getColumnIndexOrThrow(_cursor, "product_id")
      val _cursorIndexOfOrderProductId: Int = getColumnIndexOrThrow(_cursor, "order_product_id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfPriceBefore: Int = getColumnIndexOrThrow(_cursor, "price_before")
      val _cursorIndexOfPriceAfter: Int = getColumnIndexOrThrow(_cursor, "price_after")
      while (_cursor.moveToNext()) {
        val _tmpKey = _cursor.getString(_itemKeyIndex)
        // Rows whose key is not in this map are skipped; matching rows are appended in the order
        // the cursor returns them, as the query has no ORDER BY.
        val _tmpRelation: ArrayList<OrderSkuUpdateEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: OrderSkuUpdateEntity
          val _tmpOrderDetailsId: Int = _cursor.getInt(_cursorIndexOfOrderDetailsId)
          val _tmpSkuId: Int = _cursor.getInt(_cursorIndexOfSkuId)
          val _tmpProductId: Int = _cursor.getInt(_cursorIndexOfProductId)
          val _tmpOrderProductId: String?
          if (_cursor.isNull(_cursorIndexOfOrderProductId)) {
            _tmpOrderProductId = null
          } else {
            _tmpOrderProductId = _cursor.getString(_cursorIndexOfOrderProductId)
          }
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName)
          }
          val _tmpPriceBefore: Float = _cursor.getFloat(_cursorIndexOfPriceBefore)
          val _tmpPriceAfter: Float = _cursor.getFloat(_cursorIndexOfPriceAfter)
          // order_product_id and name must be non-NULL in stored rows for the SKU update to be
          // built.
          _item_1 = OrderSkuUpdateEntity(_tmpOrderDetailsId, _tmpSkuId, _tmpProductId,
              _tmpOrderProductId!!, _tmpName!!, _tmpPriceBefore, _tmpPriceAfter)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Loads challan_packages rows for every challan id key and appends each to the list stored under
   * its challan_id, changing the caller's lists in place.
   */
  private fun __fetchRelationshipchallanPackagesAscomVelvinorPartnerDataDatabaseEntityChallanPackageEntity(_map: androidx.collection.LongSparseArray<ArrayList<ChallanPackageEntity>>):
      Unit {
    if (_map.isEmpty()) {
      return
    }
    // Keys beyond the 999-parameter limit are split into batches of at most 999, each sharing the
    // caller's lists.
    if (_map.size() > 999) {
      // Query the keys in batches of 999; the batches share the result lists with _map
      var _tmpInnerMap: LongSparseArray<ArrayList<ChallanPackageEntity>> =
          LongSparseArray<ArrayList<ChallanPackageEntity>>(999)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size()
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          // Every full batch of 999 goes through the single-query path below.
          __fetchRelationshipchallanPackagesAscomVelvinorPartnerDataDatabaseEntityChallanPackageEntity(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<ChallanPackageEntity>>(999)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipchallanPackagesAscomVelvinorPartnerDataDatabaseEntityChallanPackageEntity(_tmpInnerMap)
      }
      return
    }
    // One IN clause with a placeholder per challan id; for example two ids give "?,?".
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`image`,`challan_id`,`company`,`sku`,`total_price`,`is_shipped` FROM `challan_packages` WHERE `challan_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // keyAt walks the sparse array's keys in index order, binding each id as a Long at positions 1
    // to n.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // If challan_id is absent from the result columns, nothing can be grouped and the method
      // returns.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "challan_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
      val _cursorIndexOfChallanId: Int = getColumnIndexOrThrow(_cursor, "challan_id")
      val _cursorIndexOfCompany: Int = getColumnIndexOrThrow(_cursor, "company")
      val _cursorIndexOfSku: Int = getColumnIndexOrThrow(_cursor, "sku")
      val _cursorIndexOfTotalPrice: Int = getColumnIndexOrThrow(_cursor, "total_price")
      val _cursorIndexOfIsShipped: Int = getColumnIndexOrThrow(_cursor, "is_shipped")
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Packages whose challan_id is not a key in this map are skipped.
        val _tmpRelation: ArrayList<ChallanPackageEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ChallanPackageEntity
          val _tmpId: Int = _cursor.getInt(_cursorIndexOfId)
          val _tmpImage: String?
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage)
          }
          val _tmpChallanId: Int = _cursor.getInt(_cursorIndexOfChallanId)
          val _tmpCompany: String?
          if (_cursor.isNull(_cursorIndexOfCompany)) {
            _tmpCompany = null
          } else {
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany)
          }
          val _tmpSku: String?
          if (_cursor.isNull(_cursorIndexOfSku)) {
            _tmpSku = null
          } else {
            _tmpSku = _cursor.getString(_cursorIndexOfSku)
          }
          val _tmpTotalPrice: Double = _cursor.getDouble(_cursorIndexOfTotalPrice)
          val _tmpIsShipped: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsShipped)
          _tmpIsShipped = _tmp != 0
          // image, company and sku must be non-NULL in stored rows for the package to be built;
          // any non-zero is_shipped reads as true.
          _item_1 = ChallanPackageEntity(_tmpId, _tmpImage!!, _tmpChallanId, _tmpCompany!!, _tmpSku!!,
              _tmpTotalPrice, _tmpIsShipped)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Loads order_package rows for every order id key and appends each to the list under its
   * order_id, changing the caller's lists in place.
   */
  private fun __fetchRelationshiporderPackageAscomVelvinorPartnerDataDatabaseEntityOrderPackageEntity(_map: androidx.collection.LongSparseArray<ArrayList<OrderPackageEntity>>):
      Unit {
    if (_map.isEmpty()) {
      return
    }
    // More than 999 order ids are queried in batches of at most 999, since that is the parameter
    // limit per statement.
    if (_map.size() > 999) {
      // Query the keys in batches of 999; the batches share the result lists with _map
      var _tmpInnerMap: LongSparseArray<ArrayList<OrderPackageEntity>> =
          LongSparseArray<ArrayList<OrderPackageEntity>>(999)
      var _tmpIndex: Int = 0
      var _mapIndex: Int = 0
      val _limit: Int = _map.size()
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex))
        _mapIndex++
        _tmpIndex++
        if (_tmpIndex == 999) {
          // Each full batch of 999 takes the single-query path.
          __fetchRelationshiporderPackageAscomVelvinorPartnerDataDatabaseEntityOrderPackageEntity(_tmpInnerMap)
          _tmpInnerMap = LongSparseArray<ArrayList<OrderPackageEntity>>(999)
          _tmpIndex = 0
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiporderPackageAscomVelvinorPartnerDataDatabaseEntityOrderPackageEntity(_tmpInnerMap)
      }
      return
    }
    // One IN clause over the 23 package columns with a placeholder per order id.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `package_id`,`order_id`,`quantity_ordered`,`accepted`,`rejected`,`challan`,`shipped`,`product_image`,`product_name`,`company_name`,`unit`,`package_quantity`,`package_unit`,`package_unit_number`,`package_price`,`price_at_order`,`status_id`,`sku_state`,`tax`,`sub_total`,`discount`,`loyalty_discount_value`,`pending_review` FROM `order_package` WHERE `order_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Order ids are bound as Longs in the sparse array's index order.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // Grouping needs the order_id column; without it the method returns and every list stays
      // empty.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "order_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "package_id")
      val _cursorIndexOfOrderId: Int = getColumnIndexOrThrow(_cursor, "order_id")
      val _cursorIndexOfQuantityOrdered: Int = getColumnIndexOrThrow(_cursor, "quantity_ordered")
      val _cursorIndexOfAcceptedCount: Int = getColumnIndexOrThrow(_cursor, "accepted")
      val _cursorIndexOfRejectedCount: Int = getColumnIndexOrThrow(_cursor, "rejected")
      val _cursorIndexOfChallanCount: Int = getColumnIndexOrThrow(_cursor, "challan")
      val _cursorIndexOfShippedCount: Int = getColumnIndexOrThrow(_cursor, "shipped")
      val _cursorIndexOfProductImage: Int = getColumnIndexOrThrow(_cursor, "product_image")
      val _cursorIndexOfProductName: Int = getColumnIndexOrThrow(_cursor, "product_name")
      val _cursorIndexOfCompanyName: Int = getColumnIndexOrThrow(_cursor, "company_name")
      val _cursorIndexOfUnit: Int = getColumnIndexOrThrow(_cursor, "unit")
      val _cursorIndexOfPackageQuantity: Int = getColumnIndexOrThrow(_cursor, "package_quantity")
      val _cursorIndexOfPackageUnit: Int = getColumnIndexOrThrow(_cursor, "package_unit")
      val _cursorIndexOfPackageUnitNumber: Int = getColumnIndexOrThrow(_cursor,
          "package_unit_number")
      val _cursorIndexOfPackagePrice: Int = getColumnIndexOrThrow(_cursor, "package_price")
      val _cursorIndexOfPriceAtOrder: Int = getColumnIndexOrThrow(_cursor, "price_at_order")
      val _cursorIndexOfStatusId: Int = getColumnIndexOrThrow(_cursor, "status_id")
      val _cursorIndexOfSkuState: Int = getColumnIndexOrThrow(_cursor, "sku_state")
      val _cursorIndexOfTax: Int = getColumnIndexOrThrow(_cursor, "tax")
      val _cursorIndexOfSubTotal: Int = getColumnIndexOrThrow(_cursor, "sub_total")
      val _cursorIndexOfDiscount: Int = getColumnIndexOrThrow(_cursor, "discount")
      val _cursorIndexOfLoyaltyDiscountValue: Int = getColumnIndexOrThrow(_cursor,
          "loyalty_discount_value")
      val _cursorIndexOfPendingReview: Int = getColumnIndexOrThrow(_cursor, "pending_review")
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // Packages for order ids not in this map are skipped; the rest are appended in cursor
        // order.
        val _tmpRelation: ArrayList<OrderPackageEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: OrderPackageEntity
          val _tmpId: Int = _cursor.getInt(_cursorIndexOfId)
          val _tmpOrderId: Int = _cursor.getInt(_cursorIndexOfOrderId)
          val _tmpQuantityOrdered: Int = _cursor.getInt(_cursorIndexOfQuantityOrdered)
          val _tmpAcceptedCount: Int = _cursor.getInt(_cursorIndexOfAcceptedCount)
          val _tmpRejectedCount: Int = _cursor.getInt(_cursorIndexOfRejectedCount)
          val _tmpChallanCount: Int = _cursor.getInt(_cursorIndexOfChallanCount)
          val _tmpShippedCount: Int = _cursor.getInt(_cursorIndexOfShippedCount)
          val _tmpProductImage: String?
          if (_cursor.isNull(_cursorIndexOfProductImage)) {
            _tmpProductImage = null
          } else {
            _tmpProductImage = _cursor.getString(_cursorIndexOfProductImage)
          }
          val _tmpProductName: String?
          if (_cursor.isNull(_cursorIndexOfProductName)) {
            _tmpProductName = null
          } else {
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName)
          }
          val _tmpCompanyName: String?
          if (_cursor.isNull(_cursorIndexOfCompanyName)) {
            _tmpCompanyName = null
          } else {
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName)
          }
          val _tmpUnit: String?
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit)
          }
          val _tmpPackageQuantity: Int = _cursor.getInt(_cursorIndexOfPackageQuantity)
          val _tmpPackageUnit: Int = _cursor.getInt(_cursorIndexOfPackageUnit)
          val _tmpPackageUnitNumber: Int = _cursor.getInt(_cursorIndexOfPackageUnitNumber)
          val _tmpPackagePrice: Float = _cursor.getFloat(_cursorIndexOfPackagePrice)
          val _tmpPriceAtOrder: Float = _cursor.getFloat(_cursorIndexOfPriceAtOrder)
          val _tmpStatusId: Int = _cursor.getInt(_cursorIndexOfStatusId)
          val _tmpSkuState: Int = _cursor.getInt(_cursorIndexOfSkuState)
          val _tmpTax: Double = _cursor.getDouble(_cursorIndexOfTax)
          val _tmpSubTotal: Double = _cursor.getDouble(_cursorIndexOfSubTotal)
          val _tmpDiscount: Double = _cursor.getDouble(_cursorIndexOfDiscount)
          val _tmpLoyaltyDiscountValue: Double = _cursor.getDouble(_cursorIndexOfLoyaltyDiscountValue)
          val _tmpPendingReview: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfPendingReview)
          // Any non-zero pending_review reads as true.
          _tmpPendingReview = _tmp != 0
          // product_name, company_name and unit must be non-NULL in stored rows for the package to
          // be built; product_image may be NULL.
          _item_1 = OrderPackageEntity(_tmpId, _tmpOrderId, _tmpQuantityOrdered, _tmpAcceptedCount,
              _tmpRejectedCount, _tmpChallanCount, _tmpShippedCount, _tmpProductImage,
              _tmpProductName!!, _tmpCompanyName!!, _tmpUnit!!, _tmpPackageQuantity, _tmpPackageUnit,
              _tmpPackageUnitNumber, _tmpPackagePrice, _tmpPriceAtOrder, _tmpStatusId, _tmpSkuState,
              _tmpTax, _tmpSubTotal, _tmpDiscount, _tmpLoyaltyDiscountValue, _tmpPendingReview)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }
}
