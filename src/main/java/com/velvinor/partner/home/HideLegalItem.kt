/*
 * Clears the legal item flow, then updates the profile repository.
 */
package com.velvinor.partner.home

internal suspend fun HomeViewModel.hideLegalItem() {
    legalItemFlow.emit(null)
    profileRepository.updateShowBusinessPolicyBanner()
}
