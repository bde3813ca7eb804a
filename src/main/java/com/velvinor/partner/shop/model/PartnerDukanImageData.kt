/*
 * Pairs an image type string with its content Uri in mutable properties, so the pair can serve as
 * a dukaan image request.
 */
package com.velvinor.partner.shop.model

import android.net.Uri
import com.velvinor.partner.domain.dukaan.PartnerDukanImageRequest

data class PartnerDukanImageData(
    override var imageType: String,
    override var imageURI: Uri
) : PartnerDukanImageRequest
