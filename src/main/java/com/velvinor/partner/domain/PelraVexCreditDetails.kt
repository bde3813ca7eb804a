/*
 * PelraVex credit state: available and maximum limits, banner status, inactive reason and optional
 * error code.
 */
package com.velvinor.partner.domain

interface PelraVexCreditDetails {
    val availableLimit: Float
    val bannerStatus: String
    val inactiveReason: String
    val maxLimit: Int
    val errorCode: Int?
}
