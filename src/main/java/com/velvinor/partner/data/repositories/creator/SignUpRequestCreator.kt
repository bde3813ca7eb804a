/*
 * Builds the sign-up API request from the entered user details on the Default dispatcher. It first
 * checks that each required text field is non-blank and that the optional GSTIN and legal name are
 * absent or non-blank, throwing IllegalArgumentException to the caller otherwise. The request
 * copies the details, fixes the account type and notification flags, and always carries a
 * geolocation address: the supplied one with per-field fallbacks to the user's own address, or one
 * built wholly from that address.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.GeoLocationAddress
import com.velvinor.partner.data.api.model.GstinAddress
import com.velvinor.partner.data.api.model.SignUpRequest
import com.velvinor.partner.domain.SignUpUserInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SignUpRequestCreator {

    suspend fun create(
        info: SignUpUserInformation
    ): SignUpRequest = withContext(Dispatchers.Default) {
        // All checks run before anything is built, so one blank field aborts the whole request;
        // whitespace-only text counts as blank.
        require(info.companyName.isNotBlank()) { "name must not be blank." }
        require(info.phoneNumber.isNotBlank()) { "phoneNumber must not be blank." }
        require(info.address.isNotBlank()) { "address must not be blank." }
        require(info.subDistrict.isNotBlank()) { "subDistrict must not be blank." }
        require(info.district.isNotBlank()) { "district must not be blank." }
        require(info.state.isNotBlank()) { "state must not be blank." }
        require(info.country.isNotBlank()) { "country must not be blank." }
        require(info.pinCode.isNotBlank()) { "pinCode must not be blank." }
        // A null gstin passes through the elvis to true; an empty or whitespace-only one fails.
        require(info.gstin?.isNotBlank() ?: true) { "gstin must be null or not blank." }
        require(info.gstinAddress?.businessLegalName?.isNotBlank() ?: true) {
            "businessLegalName must be null or not blank."
        }
        SignUpRequest(
            companyName = info.companyName,
            phoneNumber = info.phoneNumber,
            address = info.address,
            subDistrict = info.subDistrict,
            district = info.district,
            state = info.state,
            country = info.country,
            type = "dealer",
            pinCode = info.pinCode,
            geoLocationAddress = info.geoLocationAddress?.let {
                GeoLocationAddress(
                    address = it.address.takeUnless { it.isNullOrBlank() } ?: info.address,
                    pinCode = it.pinCode?.toString() ?: info.pinCode, // return if not null else use pinCode
                    town = if (!info.town.isNullOrBlank()) info.town else "",
                    subDistrict = it.subDistrict ?: info.subDistrict,
                    district = it.district ?: info.district,
                    state = it.state ?: info.state,
                    country = it.country ?: info.country
                )
            } ?: GeoLocationAddress( // if the above is null, use the following
                address = info.address,
                pinCode = info.pinCode,
                town = if (!info.town.isNullOrBlank()) info.town else "",
                subDistrict = info.subDistrict,
                district = info.district,
                state = info.state,
                country = info.country
            ),
            canReceiveSms = 1,
            canReceiveMail = 0,
            canReceivePush = 1,
            gstin = info.gstin,
            gstinAddress = info.gstinAddress?.let {
                // The GSTIN address is mapped only when one is given; otherwise the field stays
                // null.
                GstinAddress(
                    businessLegalName = it.businessLegalName,
                    address = it.address,
                    subDistrict = it.subDistrict,
                    district = it.district,
                    state = it.state,
                    country = info.country,
                    pinCode = it.pinCode,
                    latitude = if (it.latitude != 0F) it.latitude.toString() else "",
                    longitude = if (it.longitude != 0F) it.longitude.toString() else ""
                )
            },
            businessLegalName = info.gstinAddress?.businessLegalName
        )
    }
}
