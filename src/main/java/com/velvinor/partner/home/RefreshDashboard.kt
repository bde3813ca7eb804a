/*
 * Reloads the partner dukan status only when the first stored shop-created value is true; a false
 * or null value skips it.
 */
package com.velvinor.partner.home

import kotlinx.coroutines.flow.first

internal suspend fun HomeViewModel.refreshDashboard() {
    val isShopCreated = appSettings.getIsShopCreated().first()
    if (isShopCreated == true) {
        loadPartnerDukanStatus()
    }
}
