/*
 * Turns a DealerProfileUpdate into the profile-edit request on Dispatchers.Default. It first
 * checks the text fields that may not be empty: null means the field is simply left out, and only
 * a present but blank value fails. Then, for a ReplaceDealerImage, it reads and encodes the image
 * through ImageUriBase64Encoder. Finally it maps the two Boolean flags to 1 or 0. A failed check
 * throws IllegalArgumentException before any image is read.
 */
package com.velvinor.partner.data.repositories.creator

import android.content.Context

import com.velvinor.partner.data.api.model.EditProfileRequest
import com.velvinor.partner.domain.DealerProfileUpdate
import com.velvinor.partner.domain.ReplaceDealerImage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object EditProfileRequestCreator {

    suspend fun create(
        update: DealerProfileUpdate,
        appContext: Context
    ): EditProfileRequest = withContext(Dispatchers.Default) {
        require(update.companyName.isNullOrNotBlank()) { "Can't update profile with empty companyName" }
        // A null userName passes, but a present one needs 8 or more characters, so "abcdefg" (7)
        // fails and "abcdefgh" (8) passes.
        require(update.userName?.let { it.length >= 8 } ?: true){ "Profile userName must be at least 8 characters long!"}
        require(update.address.isNullOrNotBlank()) { "Can't update profile with empty address" }
        require(update.subDistrict.isNullOrNotBlank()) { "Can't update profile with empty subDistrict" }
        require(update.district.isNullOrNotBlank()) { "Can't update profile with empty district" }
        require(update.state.isNullOrNotBlank()) { "Can't update profile with empty state" }
        require(update.country.isNullOrNotBlank()) { "Can't update profile with empty country" }
        require(update.gstin.isNullOrNotBlank()) { "Can't update profile with empty gstin" }

        // Only ReplaceDealerImage sends a picture; any other imageUpdate leaves base64Image
        // null.
        val imageBase64encoded =
            if (update.imageUpdate is ReplaceDealerImage) {
                // The is-check smart-casts imageUpdate so imageUri can be read, and the encoder
                // then reads the whole image into memory.
                val imageUri = update.imageUpdate.imageUri
                ImageUriBase64Encoder.encode(appContext, imageUri)
            } else {
                null
            }

        EditProfileRequest(
            companyName = update.companyName,
            userName = update.userName,
            base64Image = imageBase64encoded,
            email = update.email,
            address = update.address,
            town = update.town,
            subDistrict = update.subDistrict,
            district = update.district,
            state = update.state,
            country = update.country,
            pinCode = update.pinCode,
            gstin = update.gstin,
            canReceiveSms = update.canReceiveSms?.let { if (it) 1 else 0 },
            canReceivePush = update.canReceivePush?.let { if (it) 1 else 0 }
        )
    }

    /**
     * Returns true for null, so only a present string with no non-whitespace characters, such as
     * "" or "  ", fails the checks above.
     */
    private fun String?.isNullOrNotBlank() = this == null || isNotBlank()
}
