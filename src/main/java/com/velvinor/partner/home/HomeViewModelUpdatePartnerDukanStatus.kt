/*
 * Collects the partner dukan status flow, handing every emission to PartnerDukanStatusCollector.
 */
package com.velvinor.partner.home

internal suspend fun HomeViewModel.updatePartnerDukanStatus() {
    partnerDukanRepository.getPartnerDukanStatus().collect(PartnerDukanStatusCollector(this))
}
