/*
 * Room DAO for the cart and order-summary tables. Reads return Flows that re-emit when their
 * tables change. The two open write methods replace a table set's contents inside one transaction,
 * so observers see the old data or the new data, never a half-cleared mix.
 */
package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velvinor.partner.data.database.entity.AvailableItemEntity
import com.velvinor.partner.data.database.entity.CartDataImpl
import com.velvinor.partner.data.database.entity.CartEntity
import com.velvinor.partner.data.database.entity.CartInsertData
import com.velvinor.partner.data.database.entity.CartItemsEntity
import com.velvinor.partner.data.database.entity.CartPackageDataImpl
import com.velvinor.partner.data.database.entity.OrderSummaryInsertData
import com.velvinor.partner.data.database.entity.RequestItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CartDao {

    @Transaction
    @Query("SELECT * FROM UserCart WHERE cartId = :cartId")
    abstract fun getCartPackages(cartId: Int): Flow<List<CartPackageDataImpl>>

    /**
     * Returns the first row that has a cartId, or null when no such row exists.
     */
    @Transaction
    @Query("SELECT * FROM UserCart WHERE cartId IS NOT NULL")
    abstract fun getCart(): Flow<CartDataImpl?>

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCart(cart: CartEntity?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCartItem(items: List<CartItemsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRequestItems(items: List<RequestItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAvailableItems(items: List<AvailableItemEntity>)

    @Transaction
    @Query("SELECT * FROM RequestItemEntity")
    abstract fun getRequestItems(): Flow<List<RequestItemEntity>>

    @Transaction
    @Query("SELECT * FROM AvailableItemEntity")
    abstract fun getAvailableItems(): Flow<List<AvailableItemEntity>>

    @Query("DELETE FROM UserCart WHERE cartId IS NOT NULL")
    abstract fun clearCartData()

    @Query("DELETE FROM CartItem WHERE cartItemId IS NOT NULL")
    abstract fun clearCartItems()

    @Query("DELETE FROM RequestItemEntity")
    abstract fun clearRequestItems()

    @Query("DELETE FROM AvailableItemEntity")
    abstract fun clearAvailableItems()

    /**
     * Items and cart are cleared first, so afterwards the tables hold only the new data; null data
     * leaves both tables empty.
     */
    @Transaction
    open suspend fun insertCartData(data: CartInsertData?) {
        clearCartItems()
        clearCartData()
        data?.run {
            insertCart(data.cart)
            insertCartItem(cartItems)
        }
    }

    /**
     * Both tables are emptied and refilled together, and empty lists leave them empty.
     */
    @Transaction
    open suspend fun insertOrderData(data: OrderSummaryInsertData) {
        clearRequestItems()
        clearAvailableItems()
        insertAvailableItems(data.availableItems)
        insertRequestItems(data.requestItems)
    }
}
