/*
 * Parcelable singleton argument that starts the partner shop navigation at the detail destination.
 */
package com.velvinor.partner.shop

import com.ocd.salesbee.R
import kotlinx.parcelize.Parcelize

@Parcelize
internal object DukaanEditShop : PartnerDukaanArguments(startDestination = R.id.partnerDukanDetail)
