/*
 * Derives a short hash from the app's package name and signing certificate and saves it through
 * LendingCorePref. getHash reads the signatures from PackageManager, hashes each with
 * calculateHash, keeps the first non-blank result and stores it, even when it is null.
 */
package `in`.pelravex.lending.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.util.Log

import `in`.pelravex.lending.core.prefs.LendingCorePref

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class AutoVerifyOtp constructor(private val context: Context, private val pref: LendingCorePref) {

    companion object {
        private val TAG = AutoVerifyOtp::class.java.simpleName
        private const val HASH_TYPE = "SHA-256"
        private const val NUM_HASHED_BYTES = 9
        /**
         * Nine bytes are 72 bits, which Base64 encodes as exactly 12 characters with no padding,
         * and the first 11 of those are kept.
         */
        private const val NUM_BASE64_CHAR = 11
        private const val DBG = false
    }

    private val packageName = context.packageName

    fun getHash(): String? {
        val appSignatures = mutableListOf<String>()
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            for (signature in packageInfo.signatures) {
                val hash = calculateHash(signature.toCharsString())
                if (!hash.isNullOrBlank()) appSignatures.add(hash)
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            if (DBG) Log.e(TAG, "Unable to find package to obtain hash ${exception.message}", exception)
        }

        // Only the first signature's hash is used. With no signatures, or when the package is not
        // found, null is both stored and returned.
        val hash = if (appSignatures.isNotEmpty()) appSignatures[0] else null
        pref.setAutoVerifyHash(hash)
        return hash
    }

    private fun getPackageFlags() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        PackageManager.GET_SIGNING_CERTIFICATES
    } else {
        PackageManager.GET_SIGNATURES
    }

    private fun calculateHash(signature: String): String? {
        var hash: String? = null
        try {
            val messageDigest = MessageDigest.getInstance(HASH_TYPE)
            // The input is the package name and the signature's character string joined by one
            // space, encoded as UTF-8.
            val text = "$packageName $signature"
            val hashSignature = messageDigest.digest(text.toByteArray(StandardCharsets.UTF_8))
            val base64Hash = Base64.encodeToString(
                hashSignature.copyOfRange(
                    0,
                    NUM_HASHED_BYTES
                ), Base64.NO_PADDING or Base64.NO_WRAP
            )
            // NO_WRAP and NO_PADDING keep the output at 12 Base64 characters with no trailing
            // newline, so substring(0, 11) stays in range.
            hash = base64Hash.substring(0, NUM_BASE64_CHAR)
        } catch (exception: NoSuchAlgorithmException) {
            if (DBG) Log.e(TAG, "calculateHash", exception)
        }
        return hash
    }

}
