/*
 * Serves catalogue data (categories, products, packages and search) to the domain layer as Flows
 * of Resource, built from the local DAOs and PartnerAPIService. Several public methods hand the
 * repository itself to helper functions or classes, which reach the DAOs, API service and settings
 * through its internal fields. A category that is not stored is resolved in two steps:
 * getParentCategoryIds fetches its id path, then the subcategories of the path's last id are
 * searched. A product search also records its query locally.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.BuildConfig
import com.velvinor.partner.data.ServerSettings
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.database.dao.CategoryDao
import com.velvinor.partner.data.database.dao.PackageDao
import com.velvinor.partner.data.database.dao.ProductDao
import com.velvinor.partner.data.database.entity.ProductSearchQueryEntity
import com.velvinor.partner.data.repositories.mapper.CategoryPathResponseMapper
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

import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

internal class CatalogueRepositoryImpl(
    internal val productDao: ProductDao,
    internal val categoryDao: CategoryDao,
    internal val packageDao: PackageDao,
    internal val partnerApiService: PartnerAPIService,
    internal val appSettings: AppSettings
) : CatalogueRepository {
    // Resource host of the environment the app is built for
    internal val resBaseUrl: String = ServerSettings.resourceBaseUrl ?: when (BuildConfig.BUILD_TYPE) {
        "production" -> "https://resources.prod.backend.example"
        "internal" -> "https://resources.test.backend.example"
        "dev" -> "https://resources.develop.backend.example"
        else -> throw Exception("Invalid Build type")
    }

    /**
     * Suspends until appSettings.businessId yields a value and returns that first value; later
     * changes are seen only by a new call.
     */
    internal suspend fun getBusinessId() = appSettings.businessId.first()

    override fun getCategories(): Flow<Resource<List<ProductCategory>>> {
        val parentId = -1
        return getCategoriesNetworkBound(parentId, parentId, parentId)
    }

    /**
     * A stored category is delivered at once. Otherwise the category is resolved in two stages:
     * the API yields its id path, then the subcategories of the path's last id are loaded and
     * searched for categoryId. transformLatest cancels the earlier lookup whenever the stored row
     * changes.
     */
    override fun getCategory(categoryId: Int): Flow<Resource<ProductCategory>> {
        // The first distinctUntilChanged stops an identical repeated row from restarting the
        // lookup inside transformLatest, and the last one drops repeated equal results.
        return categoryDao.getCategory(categoryId)
            .distinctUntilChanged()
            .transformLatest { emitCategoryFlatMapLatest(this@CatalogueRepositoryImpl, categoryId, it) }
            .distinctUntilChanged()
    }

    /**
     * Turns each state of the category path into a state of the category: Loading and Failure pass
     * on with their type changed, and only Success starts the subcategory search.
     */
    internal fun categoryTransform(
        categoryId: Int
    ): suspend FlowCollector<Resource<ProductCategory>>.(Resource<List<Int>>) -> Unit = { categoryPath ->
                // The category is looked up among the subcategories of the last id in its path
                when (categoryPath) {
                    is Loading -> emit(Loading<ProductCategory>(null))
                    is Failure -> emit(Failure(categoryPath.failureType))
                    is Success -> if (categoryPath.data.isNotEmpty()) {
                        // For a path [3, 17], the subcategories of 17 are loaded and categoryId is
                        // sought among them; emitAll forwards results until that flow ends.
                        emitAll(getCategoryByItsParent(categoryPath.data.last(), categoryId))
                    } else {
                        // An empty path leaves no parent to search in, so it is reported as FATAL.
                        emit(Failure(FailureType.FATAL))
                    }
                }
    }

    override fun getProductDetails(productId: Int): Flow<Resource<ProductDetails>> {
        // Nothing loads until collection, and each collection builds a fresh
        // ProductDetailsNetworkBoundResource that emits straight into this collector.
        return flow {
            ProductDetailsNetworkBoundResource(this@CatalogueRepositoryImpl, productId, productId, productId)
                .emitResults(this)
        }
    }

    override fun getProductPackages(productId: Int): Flow<Resource<List<ProductPackage>>> {
        // The business id is passed as a suspend lambda rather than read here, so AppSettings is
        // read only when emitProductPackages invokes it.
        return flow { emitProductPackages(this@CatalogueRepositoryImpl, { getBusinessId() }, productId) }
    }

    override fun getProductsOfCategory(categoryId: Int): Flow<Resource<List<ProductOfCategory>>> {
        return flow {
            emitProductsOfCategory(this@CatalogueRepositoryImpl, categoryId, categoryId, categoryId, categoryId)
        }
    }

    override fun getRecentProductSearchQueries(limit: Int, query: String): Flow<List<String>> {
        // These come straight from the local store without Resource wrapping, so callers see no
        // Loading or Failure states.
        return productDao.getProductSearchQueries(limit, query)
    }

    override fun getSubCategories(categoryId: Int): Flow<Resource<List<ProductCategory>>> {
        return subCategoriesFlow(categoryId, categoryId, categoryId, categoryId)
    }

    override fun isProductAlreadyRequested(productId: Int): Flow<Resource<Boolean>> {
        return isProductAlreadyRequestedFlow(productId)
    }

    override fun requestProduct(
        productId: Int?,
        packageList: List<PackagesTemplate>
    ): Flow<Resource<Int>> {
        return requestProductFlow(productId, packageList)
    }

    override fun searchProducts(query: String): Flow<Resource<List<ProductSearchResult>>> {
        // The insert runs in its own IO coroutine, not tied to the returned flow: it runs even if
        // the flow is never collected, and each call inserts again.
        CoroutineScope(Dispatchers.IO).launch {
            productDao.insertProductSearchQuery(
                ProductSearchQueryEntity(query = query)
            )
        }
        return networkBoundResourceSearchProducts(query, query, query, query)
    }

    override fun searchProductsFromAPI(query: String): Flow<Resource<List<ProductSearchResult>>> {
        return networkBoundRequestSearchProductsFromAPI(query, query)
    }

    private fun getCategoryByItsParent(parentId: Int, categoryId: Int): Flow<Resource<ProductCategory>> {
        // The parent's subcategories go through getSubCategories, the same path as a direct
        // request, before CatalogueRepositoryImplGetCategoryByItsParentMap receives them along
        // with categoryId.
        return CatalogueRepositoryImplGetCategoryByItsParentMap(getSubCategories(parentId), categoryId)
    }

    fun getParentCategoryIds(categoryId: Int): Flow<Resource<List<Int>>> = flow {
        // Loading comes before the request; afterwards exactly one result follows unless the flow
        // is cancelled.
        emit(Loading())
        try {
            val response = partnerApiService.getCategoryPath(categoryId)
            emit(
                when (response.code()) {
                    // Only 200 is success; any code other than 401 and 403, such as 404 or 500,
                    // becomes FATAL.
                    200 -> {
                        // The mapper switches to Dispatchers.Default itself.
                        val result = CategoryPathResponseMapper().map(response.body()!!)
                        Success(result)
                    }
                    401, 403 -> {
                        Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                        Failure(FailureType.FORBIDDEN)
                    }
                    else -> {
                        Timber.w("Error with status code ${response.code()}.")
                        Failure(FailureType.FATAL)
                    }
                }
            )
        } catch (e: IOException) {
            // I/O errors become RETRY; the cancellation catch must stay ahead of the generic one,
            // or cancelling collection would be logged and turned into FATAL.
            emit(Failure(FailureType.RETRY))
        } catch (e: CancellationException) {
            // Cancellation ends the flow without emitting anything further.
        } catch (e: Exception) {
            // Any other exception, including one from the mapper, is logged as a MappingException
            // carrying only the original message.
            Timber.e(MappingException(e.message))
            emit(Failure(FailureType.FATAL))
        }
    }
}
