/*
 * Gives the catalogue screens their data as flows. Every call but getRecentProductSearchQueries
 * wraps its result in Resource; that one emits plain lists of past queries.
 */
package com.velvinor.partner.domain

import kotlinx.coroutines.flow.Flow

/** Product categories, products, their packages, search and product requests. */
interface CatalogueRepository {

    fun getCategories(): Flow<Resource<List<ProductCategory>>>

    fun getCategory(categoryId: Int): Flow<Resource<ProductCategory>>

    fun getProductDetails(productId: Int): Flow<Resource<ProductDetails>>

    fun getProductPackages(productId: Int): Flow<Resource<List<ProductPackage>>>

    fun getProductsOfCategory(categoryId: Int): Flow<Resource<List<ProductOfCategory>>>

    fun getRecentProductSearchQueries(limit: Int, query: String): Flow<List<String>>

    fun getSubCategories(categoryId: Int): Flow<Resource<List<ProductCategory>>>

    fun isProductAlreadyRequested(productId: Int): Flow<Resource<Boolean>>

    /**
     * The only call here whose productId is nullable. The packages asked for come as
     * PackagesTemplate entries.
     */
    fun requestProduct(productId: Int?, packageList: List<PackagesTemplate>): Flow<Resource<Int>>

    fun searchProducts(query: String): Flow<Resource<List<ProductSearchResult>>>

    fun searchProductsFromAPI(query: String): Flow<Resource<List<ProductSearchResult>>>
}
