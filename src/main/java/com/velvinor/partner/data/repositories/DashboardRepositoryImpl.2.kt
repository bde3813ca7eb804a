/*
 * Supplies the dashboard's data by turning stored widget configuration rows into typed widget
 * configs and exposing product and banner lists as flows. These flows pair cached database rows
 * with network refreshes. Most public methods hand this repository to helper flow types or
 * functions, which reach its API service, settings and DAOs through the internal fields.
 * getRecommendedProducts shows the pattern inline: it emits Loading, fetches by business id,
 * caches the rows, then emits a flow over the cached rows that is wrapped according to the
 * response outcome. Banner leads go through a one-time background worker instead of a direct call.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.ServerSettings
import com.velvinor.partner.BuildConfig
import android.content.Context

import androidx.work.workDataOf

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.database.dao.DashboardDao
import com.velvinor.partner.data.database.dao.ProductDao
import com.velvinor.partner.data.database.entity.DashboardConfigEntity
import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity
import com.velvinor.partner.data.repositories.mapper.ProductResponseMapper
import com.velvinor.partner.data.repositories.worker.DashboardBannerGenerateLeadWorker
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.ContactUsConfig
import com.velvinor.partner.domain.DashboardRepository
import com.velvinor.partner.domain.DashboardWidgetConfig
import com.velvinor.partner.domain.DashboardWidgetType
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.PelravexConfig
import com.velvinor.partner.domain.FlashSaleBannerConfig
import com.velvinor.partner.domain.FlashSaleBannerProduct
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.LoyaltyCategoriesConfig
import com.velvinor.partner.domain.NearByRetailerProduct
import com.velvinor.partner.domain.NearbyRetailerProductConfig
import com.velvinor.partner.domain.PartnerDukanConfig
import com.velvinor.partner.domain.PopularChemical
import com.velvinor.partner.domain.PopularChemicalsConfig
import com.velvinor.partner.domain.PopularProductsConfig
import com.velvinor.partner.domain.ProductRecentlyBought
import com.velvinor.partner.domain.ProductRecommendation
import com.velvinor.partner.domain.PromotedCategoryConfig
import com.velvinor.partner.domain.PromotedCategoryProduct
import com.velvinor.partner.domain.PromotionBannerItem
import com.velvinor.partner.domain.RecentlyBoughtConfig
import com.velvinor.partner.domain.RecommendedProductsConfig
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

import com.velvinor.partner.data.database.entity.RecommendedProductsEntity
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The internal fields are visible to the helper flows that receive this instance, so renaming or
 * narrowing them affects those helpers too.
 */
class DashboardRepositoryImpl(
    private val appContext: Context,
    internal val partnerApiService: PartnerAPIService,
    internal val appSettings: AppSettings,
    internal val dashboardDao: DashboardDao,
    internal val productDao: ProductDao,
) : DashboardRepository {

    /**
     * A non-null ServerSettings.resourceBaseUrl wins; otherwise the host is picked from
     * BUILD_TYPE, so an "internal" build gets the test host. The value is computed once, when the
     * repository is constructed.
     */
    internal val resBaseUrl = ServerSettings.resourceBaseUrl ?: if (BuildConfig.BUILD_TYPE == "production") {
        "https://resources.prod.backend.example"
    } else if (BuildConfig.BUILD_TYPE == "internal") {
        "https://resources.test.backend.example"
    } else if (BuildConfig.BUILD_TYPE == "dev") {
        "https://resources.develop.backend.example"
    } else {
        // With no override set, any build type other than the three listed makes the constructor
        // itself throw.
        throw Exception("Invalid Build type")
    }

    internal fun mapPromotionBannerItem(entity: PromotionBannerItemEntity): PromotionBannerItem {
        // Banner image paths were prefixed with the resource base URL when they were stored.
        return PromotionBannerItemImpl(entity)
    }

    /**
     * A null list yields an empty list. Hidden widgets are filtered out before their type is
     * looked up, so an unknown type only matters on a visible row. The surviving rows keep their
     * stored order.
     */
    private fun mapWidgetConfig(list: List<DashboardConfigEntity>?): List<DashboardWidgetConfig> {
        return list
            ?.filter {
                it.showWidget
            }
            ?.map {
                // An unrecognised widgetType makes error() throw IllegalStateException, which
                // aborts the whole mapping rather than skipping that one row.
                return@map when (
                    DashboardWidgetType.map[it.widgetType]
                        ?: error("Unknown Widget type: ${it.widgetType}")
                ) {
                    DashboardWidgetType.POPULAR_PRODUCTS -> {
                        PopularProductsConfig(
                            count = it.productCount
                        )
                    }

                    DashboardWidgetType.RECENTLY_BOUGHT -> {
                        RecentlyBoughtConfig
                    }

                    DashboardWidgetType.POPULAR_CHEMICALS -> {
                        PopularChemicalsConfig
                    }

                    DashboardWidgetType.PROMOTED_CATEGORY_PRODUCTS -> {
                        // The title is lowercased and then its first character is titlecased with
                        // the default locale, so "FRESH FRUITS" becomes "Fresh fruits". Only the
                        // first word is capitalised.
                        PromotedCategoryConfig(
                            categoryId = it.categoryId,
                            count = it.productCount,
                            categoryName = it.widgetTitle.lowercase(Locale.getDefault()).replaceFirstChar { char ->
                                if (char.isLowerCase()) char.titlecase(
                                    Locale.getDefault()
                                )
                                else char.toString()
                            }
                        )
                    }

                    DashboardWidgetType.LOYALTY_CATEGORIES_VIEW -> {
                        // The count is fixed at 6 here and ignores the row's productCount.
                        LoyaltyCategoriesConfig(count = 6)
                    }

                    DashboardWidgetType.PELRAVEX_INTEGRATION -> {
                        PelravexConfig
                    }

                    DashboardWidgetType.PARTNER_DUKAN_VIEW -> {
                        PartnerDukanConfig
                    }

                    DashboardWidgetType.RECOMMENDED_PRODUCTS -> {
                        RecommendedProductsConfig(
                            count = it.productCount
                        )
                    }

                    DashboardWidgetType.NEAR_BY_RETAILER_PRODUCTS -> {
                        NearbyRetailerProductConfig(
                            count = it.productCount
                        )
                    }

                    DashboardWidgetType.FLASH_SALE_BANNER -> {
                        // The banner image path is passed on exactly as stored, with no base URL
                        // added at this point.
                        FlashSaleBannerConfig(bannerImagePath = it.bannerImage)
                    }

                    DashboardWidgetType.CONTACT_US -> {
                        ContactUsConfig(
                            mail = it.contactMail,
                            mobileNumber = it.contactMobileNumber
                        )
                    }
                }
            } ?: listOf()
    }

    override fun deletePromotedCategoryProducts() {
        productDao.deletePromotedCategoryProducts()
    }

    /**
     * Success and Loading keep their data after mapping. Failure carries only its failure type, so
     * any cached widget rows it held are dropped.
     */
    override fun getDashboardConfiguration(): Flow<Resource<List<DashboardWidgetConfig>>> {
        return getDashboardConfigurationFlow().map {
            when (it) {
                is Success -> Success(
                    data = mapWidgetConfig(it.data)
                )

                is Loading -> Loading(
                    data = mapWidgetConfig(it.data)
                )

                is Failure -> Failure(
                    failureType = it.failureType
                )
            }
        }
    }

    override fun getFlashSaleBannerItem(): Flow<Resource<Unit>> {
        // Because the request is wrapped in flow {}, it is built and run only when collected, and
        // separately for each collector.
        return flow { FlashSaleBannerNetworkRequest(this@DashboardRepositoryImpl).collect(this) }
    }

    override fun getFlashSaleProductItem(): Flow<List<FlashSaleBannerProduct>> {
        // distinctUntilChanged suppresses consecutive equal lists from the DAO; the count flow
        // below is not deduplicated.
        return productDao.getFlashSaleProducts().distinctUntilChanged()
    }

    override fun getFlashSaleProductItemCount(): Flow<Int> {
        return productDao.getFlashSaleProductsCount()
    }

    override fun getNearByRetailerProducts(count: Int): Flow<Resource<List<NearByRetailerProduct>>> {
        return nearByRetailerProductsNetworkBoundResource()
    }

    override fun getPopularChemicals(count: Int): Flow<Resource<List<PopularChemical>>> {
        // The same count is supplied for both numeric arguments of the helper.
        return flow { PopularChemicalsNetworkFlow(this@DashboardRepositoryImpl, count, count).collectInto(this) }
    }

    override fun getPopularProducts(count: Int?): Flow<Resource<List<ProductRecommendation>>> {
        return flow { popularProductsNetworkBoundResource(this@DashboardRepositoryImpl, count, count) }
    }

    override fun getPromotedCategoryProducts(
        categoryId: Int,
        count: Int
    ): Flow<Resource<List<PromotedCategoryProduct>>> {
        // The one categoryId feeds the promotion, product and popular category parameters, and
        // count feeds both limits.
        return getPromotedCategoryProductsResource(
            promotionCategoryId = categoryId,
            promotionCategoryLimit = count,
            productCategoryId = categoryId,
            popularCategoryId = categoryId,
            popularLimit = count
        )
    }

    override fun getPromotionBannerItem(bannerId: Int): Flow<PromotionBannerItem?> {
        return PromotionBannerItemFlow(dashboardDao.getPromotionBanner(bannerId), this)
    }

    override fun getPromotionBannerItems(): Flow<Resource<List<PromotionBannerItem>>> {
        return PromotionBannerItemsFlow(promotionBannerItemsFlow(), this)
    }

    override fun getRecentlyBoughtProducts(count: Int?): Flow<Resource<List<ProductRecentlyBought>>> {
        return flow { RecentlyBoughtProductsNetworkBoundResource(this@DashboardRepositoryImpl, count, count)(this) }
    }

    override fun getRecommendedProducts(count: Int): Flow<Resource<List<ProductRecommendation>>> {
        return getRecommendedProducts()
    }

    /**
     * The returned flow is cold, so every collection makes a new network call.
     */
    fun getRecommendedProducts(): Flow<Resource<List<RecommendedProductsEntity>>> = flow {
        // Loading(null) is emitted before any network or database work, so collectors see progress
        // without cached data.
        emit(Loading(null))
        val recommendedProducts = try {
            // Only the first business id value is used, so later changes to the setting do not
            // restart this request.
            val businessId = appSettings.businessId.first()
            val response = partnerApiService.getRecommendedProducts(businessId)

            // A 200 response refreshes the cache. A 401 or 403, any other status, an IOException
            // and any other exception each fall back to the cached rows, wrapped in a different
            // outcome flow.
            when (response.code()) {
                200 -> {
                    // Each product is mapped on Dispatchers.Default with the resource base URL.
                    // The mapping is sequential because withContext suspends until each product
                    // finishes.
                    val entities = response.body()!!.recommendedProducts.map { product ->
                        withContext(Dispatchers.Default) {
                            ProductResponseMapper.mapRecommendedProducts(product, resBaseUrl)
                        }
                    }
                    // The rows are inserted before the DAO flow is read, so its first emission
                    // already includes the fresh data.
                    productDao.insertRecommendedProducts(entities)
                    RecommendedProductsSuccessFlow(productDao.getRecommendedProducts().distinctUntilChanged())
                }

                403, 401 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    // Forbidden and unauthorised responses share one wrapper. Their cached rows
                    // are not deduplicated, unlike on the success path.
                    RecommendedProductsForbiddenFlow(productDao.getRecommendedProducts())
                }

                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    RecommendedProductsFatalFlow(productDao.getRecommendedProducts())
                }
            }
        } catch (e: IOException) {
            // An IOException is treated as retryable, as distinct from the server or mapping
            // failures below.
            RecommendedProductsRetryFlow(productDao.getRecommendedProducts())
        } catch (e: CancellationException) {
            // This catch must come before the general Exception catch: CancellationException is
            // itself an Exception, and swallowing it would keep emitting after the collector was
            // cancelled.
            throw e
        } catch (e: Exception) {
            // Mapping failures and a missing body land here; they are logged, and the cached rows
            // still pace the failures.
            Timber.e(MappingException(e.message))
            RecommendedProductsMappingErrorFlow(productDao.getRecommendedProducts())
        }
        // emitAll keeps this flow active for as long as the chosen DAO flow keeps emitting.
        emitAll(recommendedProducts)
    }

    /**
     * Scheduling the work is fire-and-forget, and the caller gets no result. The worker must read
     * the values by the same "schemeId" and "schemeIndex" keys.
     */
    override fun sendPromotionBannerLead(schemeId: Int, schemeIndex: String) {
        appContext.scheduleWorkerOneTime(
            worker = DashboardBannerGenerateLeadWorker::class.java,
            inputData = workDataOf(Pair("schemeId", schemeId), Pair("schemeIndex", schemeIndex))
        )
    }
}
