package com.velvinor.partner.domain.dukaan.usecase

import com.velvinor.partner.domain.dukaan.PartnerDukanRepository

/**
 * Takes the repository it works against as its only dependency.
 */
class SendProductAvailabilityConfirmationUseCase(
    private val repository: PartnerDukanRepository
) {
    /** Hands the answer to the repository, which sends it in the background. */
    operator fun invoke(requestId: String, isAvailable: Boolean) =
        repository.confirmProductRequestAvailability(requestId, isAvailable)
}
