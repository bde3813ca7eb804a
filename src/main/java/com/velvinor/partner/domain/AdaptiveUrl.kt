package com.velvinor.partner.domain

import android.net.Uri

/** An image address that can be fetched in the size that fits a view. */
interface AdaptiveUrl {
    fun getUri(width: Int, height: Int): Uri?
}
