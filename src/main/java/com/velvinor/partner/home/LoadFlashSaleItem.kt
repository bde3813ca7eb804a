/*
 * Fetches the flash-sale banner result, then publishes a home flash-sale item.
 */
package com.velvinor.partner.home

import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.home.model.HomeFlashSaleItem

internal suspend fun HomeViewModel.loadFlashSaleItem(
    bannerImage: String,
    fromDeeplink: Boolean,
    result: MutableLiveData<Resource<Unit>>
) {
    // A deep link forces the fetch even when the image is blank.
    if (bannerImage.isNotBlank() || fromDeeplink) {
        dashboardRepository.getFlashSaleBannerItem().collect(
            FlashSaleResultCollector(result = result)
        )
    }
    // The item is emitted only after collect completes, and only for a non-blank image.
    if (bannerImage.isNotBlank()) {
        flashSaleBannerFlow.emit(
            HomeFlashSaleItem(bannerImage = bannerImage)
        )
    }
}
