package com.velvinor.partner.domain.dukaan

/** The state of the retailer's web shop as the backend names it; NOT_CREATED marks a new user. */
enum class PartnerDukanStatusType {
    ACTIVE,
    INACTIVE,
    BLOCKED,
    NOT_CREATED
}
