package com.velvinor.partner.shop

import androidx.lifecycle.ViewModel
import com.velvinor.partner.domain.ShopRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Backs the "shop is ready" screen: leaving it records that the user has been boarded.
 */
@HiltViewModel
class ShopReadyViewModel @Inject constructor(
    private val shopRepository: ShopRepository
) : ViewModel() {

    internal fun updateUserIsBoarded() {
        shopRepository.updateShopStatuses(true)
    }
}
