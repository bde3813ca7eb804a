/*
 * Converts partner shop domain data into API request models on the default dispatcher. The image
 * path reads the image from its URI and Base64-encodes it alongside the image type. The shop path
 * checks five required text fields, then copies every field into the create request, turning blank
 * optional texts into null.
 */
package com.velvinor.partner.data.repositories.creator

import android.content.Context
import com.velvinor.partner.data.api.model.PartnerDukanCreateRequest
import com.velvinor.partner.data.api.model.PartnerDukanImageRequestData
import com.velvinor.partner.domain.dukaan.PartnerDukanImageRequest
import com.velvinor.partner.domain.dukaan.PartnerDukanRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PartnerDukanRequestCreator {

    suspend fun createPartnerDukanImageRequest(
        appContext: Context,
        partnerDukanImageRequest: PartnerDukanImageRequest
    ): PartnerDukanImageRequestData = withContext(Dispatchers.Default) {
        val encodedImage = ImageUriBase64Encoder.encode(appContext, partnerDukanImageRequest.imageURI)
        PartnerDukanImageRequestData(partnerDukanImageRequest.imageType, encodedImage)
    }

    /**
     * Requires ownerFullName, shopName, language, streetAddress and stateCode to be non-blank;
     * whitespace-only values count as blank and throw IllegalArgumentException.
     */
    suspend fun createPartnerDukanRequest(partnerData: PartnerDukanRequest): PartnerDukanCreateRequest =
        withContext(Dispatchers.Default) {
            // Checks run in order and the first blank field throws, so a request missing both name
            // and shop reports only ownerFullName.
            partnerData.ownerFullName.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("Value `ownerFullName` must not be empty.")
            partnerData.shopName.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("Value `shopName` must not be empty.")
            partnerData.language.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("Value `language` must not be empty.")
            partnerData.streetAddress.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("Value `streetAddress` must not be empty.")
            partnerData.stateCode.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("Value `stateCode` must not be empty.")

            // Origin, country and coordinates pass through unchecked. Each optional text is kept
            // only when non-blank, so a district of spaces becomes null while "Pune" stays.
            PartnerDukanCreateRequest(
                partnerData.origin,
                partnerData.countryCode,
                partnerData.countryName,
                partnerData.callingEnabled,
                partnerData.messagingEnabled,
                partnerData.whatsAppEnabled,
                partnerData.ownerFullName,
                partnerData.shopName,
                partnerData.state.takeIf { !it.isNullOrBlank() },
                partnerData.stateCode,
                partnerData.district.takeIf { !it.isNullOrBlank() },
                partnerData.subDistrict.takeIf { !it.isNullOrBlank() },
                partnerData.town.takeIf { !it.isNullOrBlank() },
                partnerData.areaPinCode.takeIf { !it.isNullOrBlank() },
                partnerData.streetAddress,
                partnerData.landmark.takeIf { !it.isNullOrBlank() },
                partnerData.longitude,
                partnerData.latitude,
                partnerData.language
            )
        }
}
