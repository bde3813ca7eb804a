/*
 * Data calls behind the dashboard widgets that DashboardWidgetConfig describes. Most calls return
 * a flow of Resource. The flash-sale product list, its count and a single banner item are plain
 * flows. deletePromotedCategoryProducts and sendPromotionBannerLead return nothing, so callers get
 * no result from them.
 */
package com.velvinor.partner.domain

import kotlinx.coroutines.flow.Flow

/** The home screen's widgets and the products and banners they show. */
interface DashboardRepository {

    fun deletePromotedCategoryProducts()

    fun getDashboardConfiguration(): Flow<Resource<List<DashboardWidgetConfig>>>

    /**
     * Emits only the request's outcome as Unit; the flash-sale products themselves are read from
     * getFlashSaleProductItem.
     */
    fun getFlashSaleBannerItem(): Flow<Resource<Unit>>

    fun getFlashSaleProductItem(): Flow<List<FlashSaleBannerProduct>>

    fun getFlashSaleProductItemCount(): Flow<Int>

    fun getNearByRetailerProducts(count: Int): Flow<Resource<List<NearByRetailerProduct>>>

    fun getPopularChemicals(count: Int): Flow<Resource<List<PopularChemical>>>

    fun getPopularProducts(count: Int?): Flow<Resource<List<ProductRecommendation>>>

    fun getPromotedCategoryProducts(
        categoryId: Int,
        count: Int
    ): Flow<Resource<List<PromotedCategoryProduct>>>

    fun getPromotionBannerItem(bannerId: Int): Flow<PromotionBannerItem?>

    fun getPromotionBannerItems(): Flow<Resource<List<PromotionBannerItem>>>

    fun getRecentlyBoughtProducts(count: Int?): Flow<Resource<List<ProductRecentlyBought>>>

    fun getRecommendedProducts(count: Int): Flow<Resource<List<ProductRecommendation>>>

    fun sendPromotionBannerLead(schemeId: Int, schemeIndex: String)
}
