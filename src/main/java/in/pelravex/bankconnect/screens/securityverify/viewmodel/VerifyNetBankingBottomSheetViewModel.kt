/*
 * Decodes a base64 image string, given raw or with a PNG, JPEG or GIF data-URI prefix, into an
 * Android Bitmap.
 */
package `in`.pelravex.bankconnect.screens.securityverify.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.lifecycle.ViewModel

class VerifyNetBankingBottomSheetViewModel : ViewModel() {

    fun getBitmap(base64: String): Bitmap {
        // Each of the three data-URI prefixes is removed before decoding, so raw base64 and those
        // data URIs give the same bytes; prefixes for other types are left in place.
        val decodedString = Base64.decode(
            base64
                .replace("data:image/png;base64,", "")
                .replace("data:image/jpeg;base64,", "")
                .replace("data:image/gif;base64,", ""),
            Base64.DEFAULT
        )
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }
}
