package com.velvinor.partner.data.repositories

import android.content.Context

import androidx.work.workDataOf

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.database.dao.DashboardDao
import com.velvinor.partner.data.database.dao.ProductDao
import com.velvinor.partner.data.database.entity.DashboardConfigEntity
import com.velvinor.partner.data.database.entity.PromotionBannerItemEntity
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

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DashboardRepositoryImpl(
    private val appContext: Context,
    private val partnerApiService: PartnerAPIService,
    private val appSettings: AppSettings,
    private val dashboardDao: DashboardDao,
    private val productDao: ProductDao,
) : DashboardRepository {

    /**
     * Any build type other than production, internal or dev throws here, during construction, so
     * the repository can't be created for such a build.
     */
    private val resBaseUrl = if (BuildConfig.BUILD_TYPE == "production") {
        "https://resources.prod.backend.example"
    } else if (BuildConfig.BUILD_TYPE == "internal") {
        "https://resources.test.backend.example"
    } else if (BuildConfig.BUILD_TYPE == "dev") {
        "https://resources.develop.backend.example"
    } else {
        throw Exception("Invalid Build type")
    }

    private fun mapPromotionBannerItem(entity: PromotionBannerItemEntity): PromotionBannerItem {
        // Banner image paths are prefixed with the resource base URL chosen by build type.
        return entity.getPublicModel(imagePrefix = resBaseUrl)
    }

    /**
     * Hidden widgets are filtered out before mapping, so an unknown type only throws when the
     * widget is shown. A null list gives an empty list.
     */
    private fun mapWidgetConfig(list: List<DashboardConfigEntity>?): List<DashboardWidgetConfig> {
        return list
            ?.filter {
                it.showWidget
            }
            ?.map {
                // A visible widget with an unrecognised type throws, and because this runs inside
                // the flow's map, one bad entry fails the whole configuration flow instead of
                // being skipped.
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
                        // The count is fixed at 6 here; the entity's productCount is not used for
                        // this widget.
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

    override fun getDashboardConfiguration(): Flow<Resource<List<DashboardWidgetConfig>>> {
        // Each call builds a new resource object and a new flow; nothing is shared between
        // callers.
        return object : DashboardConfigurationNetworkBoundResource(this@DashboardRepositoryImpl) {


        }.asFlow().map {
            // Failure carries only the failure type, so any cached configuration is not passed on
            // with it.
            when (it) {
                is Success -> Success(
                    data = mapWidgetConfig(it.data)
                )

                is Loading -> Loading(
                    cachedData = mapWidgetConfig(it.cachedData)
                )

                is Failure -> Failure(
                    failureType = it.failureType
                )
            }
        }
    }

    override fun getFlashSaleBannerItem(): Flow<Resource<Unit>> {
        return object : FlashSaleBannerItemNetworkBoundRequest(this@DashboardRepositoryImpl) {

        }.asFlow()
    }

    override fun getFlashSaleProductItem(): Flow<List<FlashSaleBannerProduct>> {
        // distinctUntilChanged keeps an equal list that the DAO emits again from reaching
        // collectors; the count flow below is not deduplicated.
        return productDao.getFlashSaleProducts().distinctUntilChanged()
    }

    override fun getFlashSaleProductItemCount(): Flow<Int> {
        return productDao.getFlashSaleProductsCount()
    }

    override fun getNearByRetailerProducts(count: Int): Flow<Resource<List<NearByRetailerProduct>>> {
        return object : NearByRetailerProductsNetworkBoundResource(this) {

        }.asFlow()
    }

    override fun getPopularChemicals(count: Int): Flow<Resource<List<PopularChemical>>> {
        return object : PopularChemicalsNetworkBoundResource(this, count) {

        }.asFlow()
    }

    override fun getPopularProducts(count: Int?): Flow<Resource<List<ProductRecommendation>>> {
        return object : PopularProductsNetworkBoundResource(this, count) {

        }.asFlow()
    }

    override fun getPromotedCategoryProducts(
        categoryId: Int,
        count: Int
    ): Flow<Resource<List<PromotedCategoryProduct>>> {
        return object : PromotedCategoryProductsNetworkBoundResource(
            dashboardRepository = this,
            count = count,
            categoryId = categoryId
        ) {

        }.asFlow()
    }

    override fun getPromotionBannerItem(bannerId: Int): Flow<PromotionBannerItem?> {
        // Emits null while no banner with this id is stored.
        return dashboardDao.getPromotionBanner(bannerId).map {
            it?.let { entity -> mapPromotionBannerItem(entity) }
        }
    }

    override fun getPromotionBannerItems(): Flow<Resource<List<PromotionBannerItem>>> {
        return object : PromotionBannerItemsNetworkBoundResource(dashboardRepository = this) {

        }.asFlow().map {
            when (it) {
                is Success -> {
                    Success(data = it.data.map { entity ->
                        mapPromotionBannerItem(entity)
                    })
                }

                is Loading -> {
                    // A missing cache becomes an empty list, so Loading always holds a non-null
                    // list.
                    Loading(
                        cachedData = it.cachedData?.map { entity ->
                            mapPromotionBannerItem(entity)
                        } ?: listOf()
                    )
                }

                is Failure -> {
                    Failure(failureType = it.failureType)
                }
            }
        }
    }

    override fun getRecentlyBoughtProducts(count: Int?): Flow<Resource<List<ProductRecentlyBought>>> {
        return object : RecentlyBoughtProductsNetworkBoundResource(
            dashboardRepository = this,
            count = count
        ) {

        }.asFlow()
    }

    override fun getRecommendedProducts(count: Int): Flow<Resource<List<ProductRecommendation>>> {
        return object : RecommendedProductsNetworkBoundResource(this@DashboardRepositoryImpl) {

        }.asFlow()
    }

    override fun sendPromotionBannerLead(schemeId: Int, schemeIndex: String) {
        // The lead is handed to a one-time background worker, so this returns before the lead is
        // sent. The worker gets the two values under the keys "schemeId" and "schemeIndex", and
        // renaming a key here changes what it receives.
        appContext.scheduleWorkerOneTime(
            worker = DashboardBannerGenerateLeadWorker::class.java,
            inputData = workDataOf(Pair("schemeId", schemeId), Pair("schemeIndex", schemeIndex))
        )
    }
}
