package com.velvinor.partner.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * Property forms of the AppSettings getters, as the callers read them. An id that is not stored
 * reads as 0, a missing name, state or payment id as "", a missing flag as false.
 */

val AppSettings.businessId: Flow<Int>
    get() = getBusinessId().map { it ?: 0 }

val AppSettings.userId: Flow<Int>
    get() = getUserId().map { it ?: 0 }

val AppSettings.userMobileNumber: Flow<String?>
    get() = getUserMobileNumber()

val AppSettings.userFirmName: Flow<String>
    get() = getUserFirmName().map { it ?: "" }

val AppSettings.userStateName: Flow<String>
    get() = getUserStateName().map { it ?: "" }

val AppSettings.userMailId: Flow<String?>
    get() = getUserMailId()

val AppSettings.contactDetails: Flow<ContactDetails>
    get() = getContactDetails()

val AppSettings.paymentId: Flow<String>
    get() = getPaymentId().map { it ?: "" }

val AppSettings.isCartExists: Flow<Boolean>
    get() = getIsCartExists()

val AppSettings.isLoyaltyDiscountDialogShown: Flow<Boolean>
    get() = getIsLoyaltyDiscountDialogShown().map { it ?: false }
