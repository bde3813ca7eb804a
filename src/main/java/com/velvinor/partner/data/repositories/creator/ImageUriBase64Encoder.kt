/*
 * Reads all the bytes behind a Uri and returns them as a single data URI string,
 * "data:<mime>;base64,<encoded bytes>", which the profile request uses to send an image.
 */
package com.velvinor.partner.data.repositories.creator

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.webkit.MimeTypeMap

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageUriBase64Encoder {

    suspend fun encode(
        context: Context,
        uri: Uri
    ): String = withContext(Dispatchers.Default) {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val mimeType: String? = when {
            ContentResolver.SCHEME_CONTENT == uri.scheme -> {
                val cr: ContentResolver = context.contentResolver
                cr.getType(uri)
            }
            else -> {
                mimeTypeMap.getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                        .lowercase(Locale.getDefault())
                )
            }
        }.let { it ?: "*/*" }
        val base64encoded =
            context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }.let { Base64.encodeToString(it, Base64.NO_WRAP) }
        "data:$mimeType;base64,$base64encoded"
    }
}
