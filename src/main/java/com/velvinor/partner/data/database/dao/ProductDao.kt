/*
 * Room data-access object that caches several product lists in local tables and exposes them as
 * Flows. Most lists are refreshed through an open @Transaction method that first deletes the old
 * rows (the whole table, one category's rows or one search query's rows) and then inserts the new
 * ones with REPLACE. Observers of the matching Flow therefore see the old set or the new set,
 * never a half-written mix. Typed search queries are kept in their own table and read back by
 * substring match.
 */
package com.velvinor.partner.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.velvinor.partner.data.database.entity.FlashSaleProductEntity
import com.velvinor.partner.data.database.entity.NearByRetailerProductsEntity
import com.velvinor.partner.data.database.entity.PopularChemicalEntity
import com.velvinor.partner.data.database.entity.PopularProductsEntity
import com.velvinor.partner.data.database.entity.ProductDetailsEntity
import com.velvinor.partner.data.database.entity.ProductOfCategoryEntity
import com.velvinor.partner.data.database.entity.ProductRecentlyBoughtEntity
import com.velvinor.partner.data.database.entity.ProductSearchEntity
import com.velvinor.partner.data.database.entity.ProductSearchQueryEntity
import com.velvinor.partner.data.database.entity.PromotedCategoryProductEntity
import com.velvinor.partner.data.database.entity.RecommendedProductsEntity
import kotlinx.coroutines.flow.Flow

/**
 * Declared as an abstract class so the open transaction methods with bodies can sit beside the
 * abstract queries whose implementations Room generates.
 */
@Dao
abstract class ProductDao {

    /**
     * REPLACE means an incoming row whose primary key already exists overwrites the stored row
     * instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFlashSaleProduct(flashSaleProductEntity: List<FlashSaleProductEntity>)

    /**
     * Not suspending; it is called here only from inside the suspending transaction below.
     */
    @Query("DELETE FROM flash_sale_product_entity")
    abstract fun deleteFlashSaleProduct()

    /**
     * Delete and insert run in one transaction, so a failed insert rolls the delete back. An empty
     * list leaves the table empty.
     */
    @Transaction
    open suspend fun insertFlashSaleProducts(flashSaleProductEntity: List<FlashSaleProductEntity>) {
        deleteFlashSaleProduct()
        insertFlashSaleProduct(flashSaleProductEntity)
    }

    /**
     * The Flow emits again whenever this table is written, including after each refresh
     * transaction.
     */
    @Query("SELECT * FROM flash_sale_product_entity")
    abstract fun getFlashSaleProducts(): Flow<List<FlashSaleProductEntity>>

    @Query("SELECT count(*) from flash_sale_product_entity")
    abstract fun getFlashSaleProductsCount(): Flow<Int>

    /**
     * LIMIT caps the row count, but with no ORDER BY, SQLite chooses which matching rows are
     * returned.
     */
    @Query("SELECT * FROM popular_product_entity WHERE categoryId = :categoryId LIMIT :limit")
    abstract fun getPopularProducts(categoryId: Int, limit: Int): Flow<List<PromotedCategoryProductEntity>>

    /**
     * Upsert updates a row with an existing key in place and inserts the rest, so rows missing
     * from the list are kept.
     */
    @Upsert
    abstract suspend fun insertPromotedCategoryProducts(promotedCategoryProductEntity: List<PromotedCategoryProductEntity>)

    @Query("DELETE FROM popular_product_entity")
    abstract fun deletePromotedCategoryProducts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPopularProductsList(popularProduct: List<PopularProductsEntity>)

    /**
     * Same clear-then-insert pattern as the flash sale refresh: the new list fully replaces the
     * table's contents.
     */
    @Transaction
    open suspend fun insertPopularProducts(popularProduct: List<PopularProductsEntity>) {
        deletePopularProducts()
        insertPopularProductsList(popularProduct)
    }

    @Query("DELETE FROM popular_product_entity")
    abstract suspend fun deletePopularProducts()

    /**
     * In SQLite a negative limit removes the bound, so passing -1 returns every row.
     */
    @Query("SELECT * FROM popular_product_entity LIMIT :limit")
    abstract fun getPopularProducts(limit: Int): Flow<List<PopularProductsEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertProductDetails(productDetailsEntity: ProductDetailsEntity)

    @Query("SELECT * FROM product_details_entity WHERE productId = :productId")
    abstract fun getProductDetails(productId: Int): Flow<ProductDetailsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertProductsOfCategory(products: List<ProductOfCategoryEntity>)

    @Query("DELETE FROM product_of_category_entity WHERE categoryId = :categoryId")
    abstract suspend fun deleteProductsOfCategory(categoryId: Int)

    /**
     * Only rows with this categoryId are removed, so other categories' cached products survive.
     * Rows in the list with a different categoryId are still inserted.
     */
    @Transaction
    open suspend fun insertProductsOfCategory(categoryId: Int, products: List<ProductOfCategoryEntity>) {
        deleteProductsOfCategory(categoryId)
        insertProductsOfCategory(products)
    }

    @Query("SELECT * FROM product_of_category_entity WHERE categoryId = :categoryId")
    abstract fun getProductsForCategory(categoryId: Int): Flow<List<ProductOfCategoryEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertProductSearchResult(populars: List<ProductSearchEntity>)

    @Query("DELETE FROM product_search_entity WHERE searchQuery = :query")
    abstract suspend fun deleteProductSearchResult(query: String)

    /**
     * Scopes the replacement to one search string. Results cached for other queries are left
     * untouched.
     */
    @Transaction
    open suspend fun insertProductSearchResult(searchQuery: String, populars: List<ProductSearchEntity>) {
        deleteProductSearchResult(searchQuery)
        insertProductSearchResult(populars)
    }

    @Query("SELECT * FROM product_search_entity WHERE searchQuery = :searchQuery")
    abstract fun getProductSearchResults(searchQuery: String): Flow<List<ProductSearchEntity>>

    /**
     * A query whose primary key is already stored is overwritten rather than duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertProductSearchQuery(searchQuery: ProductSearchQueryEntity)

    /**
     * Matches the input anywhere in the stored text, so "urea" finds "urea 46%". An empty query
     * matches every row. Because ORDER BY createdAt is ascending, the oldest matches come first.
     */
    @Query("SELECT searchQuery FROM product_search_query_entity WHERE searchQuery LIKE'%' ||:query|| '%' ORDER BY createdAt LIMIT :limit")
    abstract fun getProductSearchQueries(limit: Int, query: String): Flow<List<String>>

    @Query("SELECT * FROM recommended_product_entity")
    abstract fun getRecommendedProducts(): Flow<List<RecommendedProductsEntity>>

    @Query("DELETE FROM recommended_product_entity")
    abstract suspend fun deleteRecommendedProducts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRecommendedProductsList(recommendedProduct: List<RecommendedProductsEntity>)

    /**
     * Replaces the recommended list as a whole, using the same single transaction as the other
     * refreshes.
     */
    @Transaction
    open suspend fun insertRecommendedProducts(recommendedProduct: List<RecommendedProductsEntity>) {
        deleteRecommendedProducts()
        insertRecommendedProductsList(recommendedProduct)
    }

    @Query("SELECT * FROM product_recent_bought_entity LIMIT :limit")
    abstract fun getRecentlyBoughtProducts(limit: Int): Flow<List<ProductRecentlyBoughtEntity>>

    @Query("DELETE FROM product_recent_bought_entity")
    abstract suspend fun deleteRecentBoughtProducts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRecentProducts(recentProducts: List<ProductRecentlyBoughtEntity>)

    /**
     * Clears the recently bought table before inserting, so the stored list mirrors exactly the
     * latest list passed in.
     */
    @Transaction
    open suspend fun insertRecentlyBoughtProducts(recentProducts: List<ProductRecentlyBoughtEntity>) {
        deleteRecentBoughtProducts()
        insertRecentProducts(recentProducts)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertChemicals(popularChemicalEntity: List<PopularChemicalEntity>)

    /**
     * The top argument is the row cap, with the same unordered LIMIT behaviour as the other capped
     * reads.
     */
    @Query("SELECT * FROM popular_chemical_entity LIMIT :top")
    abstract fun getPopularChemicals(top: Int): Flow<List<PopularChemicalEntity>>

    @Query("DELETE FROM popular_chemical_entity")
    abstract suspend fun deletePopularChemicals()

    @Transaction
    open suspend fun insertPopularChemicals(populars: List<PopularChemicalEntity>) {
        deletePopularChemicals()
        insertChemicals(populars)
    }

    @Query("SELECT * FROM nearby_retailer_products_entity")
    abstract fun getNearbyRetailerProducts(): Flow<List<NearByRetailerProductsEntity>>

    @Query("DELETE FROM nearby_retailer_products_entity")
    abstract suspend fun deleteNearbyRetailerProducts()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertNearbyRetailerProductsList(populars: List<NearByRetailerProductsEntity>)

    /**
     * Refreshes nearby retailer products atomically. The Flow from the read above emits once the
     * transaction completes.
     */
    @Transaction
    open suspend fun insertNearbyRetailerProducts(populars: List<NearByRetailerProductsEntity>) {
        deleteNearbyRetailerProducts()
        insertNearbyRetailerProductsList(populars)
    }
}
