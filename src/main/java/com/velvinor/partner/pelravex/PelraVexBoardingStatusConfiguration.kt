/*
 * Pairs each boarding or finance status with a key string and a background colour resource, so a
 * card can be styled by status. Some statuses share colours: APPROVED and ACTIVE both use
 * primary_yonder_100, and INCOMPLETE and DUE both use the light yellow.
 */
package com.velvinor.partner.pelravex

import androidx.annotation.ColorRes
import com.ocd.salesbee.R

/**
 * Each key equals its constant's name, so matching on key gives the same entry as matching on the
 * enum name.
 */
enum class PelraVexBoardingStatusConfiguration(
    val key: String,
    @ColorRes val backgroundColor: Int
) {
    APPLY(
        key = "APPLY",
        backgroundColor = R.color.primary_yonder_700
    ),
    INCOMPLETE(
        key = "INCOMPLETE",
        backgroundColor = R.color.pelravex_card_light_yellow
    ),

    APPROVED(
        key = "APPROVED",
        backgroundColor = R.color.primary_yonder_100
    ),
    REJECTED(
        key = "REJECTED",
        backgroundColor = R.color.pelravex_card_peach
    ),
    CLOSED(
        key = "CLOSED",
        backgroundColor = R.color.white
    ),

    ACTIVE(
        key = "ACTIVE",
        backgroundColor = R.color.primary_yonder_100
    ),
    INACTIVE(
        key = "INACTIVE",
        backgroundColor = R.color.neutrals_grey_200
    ),

    DUE(
        key = "DUE",
        backgroundColor = R.color.pelravex_card_light_yellow
    ),
    OVERDUE(
        key = "OVERDUE",
        backgroundColor = R.color.pelravex_card_peach_dark
    ),
}
