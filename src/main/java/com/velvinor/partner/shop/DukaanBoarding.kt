/*
 * Parcelable argument object carrying the ppInfoFragment destination id.
 */
package com.velvinor.partner.shop

import com.ocd.salesbee.R
import kotlinx.parcelize.Parcelize

@Parcelize
object DukaanBoarding : PartnerDukaanArguments(R.id.ppInfoFragment)
