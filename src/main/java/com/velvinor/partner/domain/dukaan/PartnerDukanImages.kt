/*
 * A stored partner dukan image, with its id, type and URL.
 */
package com.velvinor.partner.domain.dukaan

interface PartnerDukanImages {
    val imageId: String
    val imageType: String
    val imageURL: String
}
