package com.velvinor.partner.domain

import android.net.Uri

/** A new profile picture, picked from imageUri. */
data class ReplaceDealerImage(val imageUri: Uri)
