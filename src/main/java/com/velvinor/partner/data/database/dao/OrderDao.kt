/*
 * Caches orders with their packages, challans, product update requests with their SKU updates, and
 * product requests in Room. Batches arrive through transactional insert methods that first clear
 * the table when a full refresh is wanted (orders, products, unanswered product updates) and then
 * write parents before children. Reads are Flows marked @Transaction, so each result with related
 * rows is loaded consistently.
 */
package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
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
import kotlinx.coroutines.flow.Flow

@Dao
abstract class OrderDao {
    @Transaction
    open suspend fun insertOrdersData(data: OrdersInsertData) {
        deleteAllOrdersAndPackages()
        insertOrders(data.orderDetails)
        insertOrderPackages(data.orderPackages)
    }

    @Query("DELETE FROM orders")
    abstract fun deleteAllOrdersAndPackages()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrders(orders: List<OrderDetailsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrderPackages(packages: List<OrderPackageEntity>)

    @Transaction
    @Query("SELECT * FROM orders")
    abstract fun getAllOrders(): Flow<List<OrderDetailsWithPackagesData>>

    @Transaction
    @Query("SELECT * FROM orders WHERE id = :orderId")
    abstract fun getOrderDetails(orderId: Int): Flow<OrderDetailsWithPackagesData?>

    @Transaction
    @Query("Update productUpdates SET isAccepted = :isAccepted where orderId = :orderId AND id = :modificationId")
    abstract suspend fun setIsAcceptedToOrderModification(orderId: Int, modificationId: Int, isAccepted: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrderDetails(orders: OrderDetailsEntity)

    /**
     * Upserts one order and then its packages, leaving other orders untouched.
     */
    open suspend fun insertOrderDetailsData(details: OrderDetailsEntity, packagesEntity: List<OrderPackageEntity>) {
        insertOrderDetails(details)
        insertOrderPackages(packagesEntity)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChallanPackages(packages: List<ChallanPackageEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChallans(challans: List<ChallanEntity>)

    @Transaction
    open suspend fun insertChallanData(data: ChallansInsertData) {
        insertChallans(data.challans)
        insertChallanPackages(data.challanPackages)
    }

    @Transaction
    @Query("SELECT * FROM challans WHERE orderId = :orderId")
    abstract fun getChallans(orderId: Int): Flow<List<ChallanWithPackagesData>>

    @Transaction
    @Query("DELETE FROM productUpdates WHERE isAccepted IS NULL")
    abstract fun deleteProductUpdatesWithNoResponse()

    @Transaction
    open suspend fun insertOrderUpdateData(data: OrderUpdateInsertData) {
        deleteProductUpdatesWithNoResponse()
        insertProductUpdates(data.orderProductUpdates.toList())
        insertProductSkuUpdates(data.relatedProductSkuUpdates.toList())
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductUpdates(updates: List<OrderProductUpdateEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductSkuUpdates(updates: List<OrderSkuUpdateEntity>)

    @Transaction
    @Query("SELECT * FROM productUpdates")
    abstract fun getOrderProductUpdates(): Flow<List<OrderUpdateProductWithSkusData>>

    @Query("SELECT DISTINCT detailId FROM productSkuUpdates WHERE productId = :updateId")
    abstract suspend fun getOrderUpdateDetailIds(updateId: String): List<Int>

    @Transaction
    open suspend fun insertProductRequests(requests: List<ProductRequestEntity>) {
        deleteAllProductRequests()
        insertProductRequestEntities(requests)
    }

    @Query("DELETE FROM products")
    abstract fun deleteAllProductRequests()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProductRequestEntities(requests: List<ProductRequestEntity>)

    /**
     * Newest modifiedAt first.
     */
    @Query("SELECT * FROM products ORDER BY modifiedAt DESC")
    abstract fun getProductRequests(): Flow<List<ProductRequestEntity>>
}
