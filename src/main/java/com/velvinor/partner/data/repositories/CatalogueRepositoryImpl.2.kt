package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.database.dao.CategoryDao
import com.velvinor.partner.data.database.dao.PackageDao
import com.velvinor.partner.data.database.dao.ProductDao
import com.velvinor.partner.data.database.entity.ProductSearchQueryEntity
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.CatalogueRepository
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PackagesTemplate
import com.velvinor.partner.domain.ProductCategory
import com.velvinor.partner.domain.ProductDetails
import com.velvinor.partner.domain.ProductOfCategory
import com.velvinor.partner.domain.ProductPackage
import com.velvinor.partner.domain.ProductSearchResult
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Each list or detail goes through networkBoundResource with a local read, a remote fetch and a
 * store, all keyed by the same id.
 */
internal class CatalogueRepositoryImpl(
    private val productDao: ProductDao,
    private val categoryDao: CategoryDao,
    private val packageDao: PackageDao,
    private val partnerApiService: PartnerAPIService,
    private val appSettings: AppSettings
) : CatalogueRepository {
    // Resource host of the environment the app is built for
    private val resBaseUrl: String = when ("production") {
        "production" -> "https://resources.prod.backend.example"
        "internal" -> "https://resources.test.backend.example"
        "dev" -> "https://resources.develop.backend.example"
        else -> throw Exception("Invalid Build type")
    }

    /**
     * Suspends until businessId emits, then reads it once per request. A later change only affects
     * requests made after it.
     */
    private suspend fun getBusinessId() = appSettings.businessId.first()

    override fun getCategories(): Flow<Resource<List<ProductCategory>>> {
        // -1 is the parent id of the top-level categories here. The same id keys both the cache
        // and the request, so getSubCategories(-1) reads the same rows.
        val parentId = -1
        return networkBoundResource(
            { categoryDao.getSubCategories(parentId) },
            { partnerApiService.getCategories(getBusinessId(), parentId) },
            { categoryDao.insertCategories(parentId, it) }
        )
    }

    /**
     * Resolves a category in two stages: the DAO yields its id path, then the subcategories of the
     * path's last id are loaded and searched for categoryId. flatMapLatest cancels the earlier
     * subcategory lookup whenever the path changes.
     */
    override fun getCategory(categoryId: Int): Flow<Resource<ProductCategory>> {
        return categoryDao.getCategory(categoryId)
            .distinctUntilChanged()
            .flatMapLatest { categoryPath ->
                // The category is looked up among the subcategories of the last id in its path
                when (categoryPath) {
                    is Loading -> flowOf(Loading<ProductCategory>(null))
                    is Failure -> flowOf(Failure(categoryPath.failureType))
                    is Success -> if (categoryPath.data.isNotEmpty()) {
                        getCategoryByItsParent(categoryPath.data.last(), categoryId)
                    } else {
                        // An empty path leaves no parent to search under, so this ends as a fatal
                        // failure instead of staying in Loading.
                        flowOf(Failure(FailureType.FATAL))
                    }
                }
            }.distinctUntilChanged()
    }

    override fun getProductDetails(productId: Int): Flow<Resource<ProductDetails>> {
        return networkBoundResource(
            { productDao.getProductDetails(productId) },
            { partnerApiService.getProductDetails(getBusinessId(), productId) },
            { productDao.insertProductDetails(productId, it) }
        )
    }

    override fun getProductPackages(productId: Int): Flow<Resource<List<ProductPackage>>> {
        return networkBoundResource(
            { packageDao.getProductPackages(productId) },
            { partnerApiService.getProductPackages(getBusinessId(), productId) },
            { packageDao.insertProductPackages(productId, it) }
        )
    }

    override fun getProductsOfCategory(categoryId: Int): Flow<Resource<List<ProductOfCategory>>> {
        return networkBoundResource(
            { productDao.getProductsOfCategory(categoryId) },
            { partnerApiService.getProductsOfCategory(getBusinessId(), categoryId) },
            { productDao.insertProductsOfCategory(categoryId, it) }
        )
    }

    /**
     * Reads only the history stored by searchProducts and makes no network call.
     */
    override fun getRecentProductSearchQueries(limit: Int, query: String): Flow<List<String>> {
        return productDao.getProductSearchQueries(limit, query)
    }

    override fun getSubCategories(categoryId: Int): Flow<Resource<List<ProductCategory>>> {
        return networkBoundResource(
            { categoryDao.getSubCategories(categoryId) },
            { partnerApiService.getSubCategories(getBusinessId(), categoryId) },
            { categoryDao.insertCategories(categoryId, it) }
        )
    }

    /**
     * Network only, and the answer is not cached.
     */
    override fun isProductAlreadyRequested(productId: Int): Flow<Resource<Boolean>> {
        return networkBoundRequest {
            partnerApiService.isProductAlreadyRequested(getBusinessId(), productId)
        }
    }

    override fun requestProduct(
        productId: Int?,
        packageList: List<PackagesTemplate>
    ): Flow<Resource<Int>> {
        return networkBoundRequest {
            partnerApiService.requestProduct(getBusinessId(), null, packageList)
        }
    }

    override fun searchProducts(query: String): Flow<Resource<List<ProductSearchResult>>> {
        // The query is saved on its own IO scope as soon as this is called. Saving it does not
        // wait for the returned flow, and it happens even if that flow is never collected.
        CoroutineScope(Dispatchers.IO).launch {
            productDao.insertProductSearchQuery(
                ProductSearchQueryEntity(queryString = query)
            )
        }
        return networkBoundResource(
            { productDao.searchProducts(query) },
            { partnerApiService.searchProducts(getBusinessId(), query) },
            { productDao.insertProductSearchResults(query, it) }
        )
    }

    /**
     * Unlike searchProducts, this neither records the query nor caches the results.
     */
    override fun searchProductsFromAPI(query: String): Flow<Resource<List<ProductSearchResult>>> {
        return networkBoundRequest {
            partnerApiService.searchProducts(getBusinessId(), query)
        }
    }

    private fun getCategoryByItsParent(parentId: Int, categoryId: Int): Flow<Resource<ProductCategory>> {
        // A successful list that lacks categoryId is reported as FATAL. Loading and Failure pass
        // through, narrowed to a single category.
        return getSubCategories(parentId).map { subCategories ->
            when (subCategories) {
                is Loading -> Loading<ProductCategory>(null)
                is Failure -> Failure(subCategories.failureType)
                is Success -> subCategories.data.firstOrNull { it.id == categoryId }
                    ?.let { Success(it) } ?: Failure(FailureType.FATAL)
            }
        }
    }
}
