/*
 * An image to upload for the partner dukan, with its type and URI.
 */
package com.velvinor.partner.domain.dukaan

import android.net.Uri

interface PartnerDukanImageRequest {
    val imageType: String
    val imageURI: Uri
}
