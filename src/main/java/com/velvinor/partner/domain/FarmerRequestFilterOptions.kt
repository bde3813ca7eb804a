package com.velvinor.partner.domain

/** Which farmer requests to fetch. */
sealed interface FarmerRequestFilterOptions
