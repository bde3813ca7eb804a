/*
 * Replaces the owner name, shop name and language in the current draft with a new copy, and only
 * when a loaded draft exists.
 */
package com.velvinor.partner.shop

import com.velvinor.partner.domain.Success
import java.util.Locale

class SetBusinessDetailsAction(
    private val viewModel: PartnerDukanViewModel,
    private val ownerFullName: String,
    private val shopName: String,
    private val language: Locale
) {
    suspend fun execute() {
        val retailerUpdateData = viewModel._retailerData.value
        if (retailerUpdateData is Success) {
            // Builds a new Success holding a copy rather than mutating the old one, so the state
            // flow sees a different value and emits it.
            val updatedData = Success(
                retailerUpdateData.data.copy(
                    ownerFullName = ownerFullName,
                    shopName = shopName,
                    languageLocale = language,
                    language = language.language ?: "en"
                )
            )
            viewModel._retailerData.emit(updatedData)
        }
    }
}
