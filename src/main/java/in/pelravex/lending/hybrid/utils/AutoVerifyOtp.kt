package `in`.pelravex.lending.hybrid.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.util.Log

import `in`.pelravex.lending.hybrid.prefs.LendingCorePref

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Computes the short app hash that the SMS Retriever API expects in an OTP message, and caches it
 * in pref.
 */
internal class AutoVerifyOtp(private val context: Context, private val pref: LendingCorePref) {
    private val packageName: String = context.packageName

    /**
     * Get the first valid app signature hash for the SMS Retriever API and store it.
     */
    @Suppress("DEPRECATION")
    fun getHash(): String? {
        val appSignatures = ArrayList<String>()

        // Only NameNotFoundException is caught; in that case the list stays empty and null is
        // stored.
        try {
            // Signatures are read with PackageManager.GET_SIGNATURES on every API level
            val packageInfo = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures.orEmpty()
            for (signature in signatures) {

                // Concatenate your package name along with your app's signing key
                val hash = calculateHash(signature.toCharsString())

                // Save the hash string if we can retrieve it
                if (!hash.isNullOrBlank()) appSignatures.add(hash)
            }

        } catch (e: PackageManager.NameNotFoundException) {
            // If we cannot get the hash, just move on with the SMS broadcast receiver usage...
            if (DBG) Log.e(TAG, "Unable to find package to obtain hash ${e.message}", e)
        }

        // Only the first signature's hash is kept. It is written to pref even when null, replacing
        // any earlier value.
        val hash = appSignatures.getOrNull(0)
        pref.setAutoVerifyHash(hash)
        return hash
    }

    private fun getPackageFlags(): Int {
        // Using PackageManager.GET_SIGNATURES for API < 28 to maintain compatibility with devices running old Android versions
        return when {
            // From API 28, the GET_SIGNATURES flag is deprecated. It is necessary to make use of the GET_SIGNING_CERTIFICATES flag
            Build.VERSION.SDK_INT >= 28 -> PackageManager.GET_SIGNING_CERTIFICATES
            else -> PackageManager.GET_SIGNATURES
        }
    }

    private fun calculateHash(signature: String): String? {
        try {
            // Compute the SHA-256 hash of the package name concatenated with the signature of an Android App.
            val messageDigest = MessageDigest.getInstance(HASH_TYPE)
            // The package name and the signature are joined by one space before hashing, so the
            // order and the separator decide the hash.
            val builder = "$packageName $signature"
            messageDigest.update(builder.toByteArray(StandardCharsets.UTF_8))
            val digest = messageDigest.digest()

            // Truncate the SHA-256 hash to the first 9 bytes to meet the specific requirements of the SMS Retriever API.
            val truncatedDigest = digest.copyOfRange(0, NUM_HASHED_BYTES)

            // Encode the truncated hash as an 11 character base-64 string.
            val base64Hash =
                Base64.encodeToString(truncatedDigest, Base64.NO_PADDING or Base64.NO_WRAP)
            // 9 bytes are 72 bits, which encode to 12 base-64 characters without padding; keeping
            // 11 gives the required length.
            return base64Hash.substring(0, NUM_BASE64_CHAR)
        } catch (e: NoSuchAlgorithmException) {
            // If we cannot get the hash, just move on with the SMS broadcast receiver usage...
            if (DBG) Log.e(TAG, "calculateHash", e)
        }
        // Null when SHA-256 is unavailable, so getHash skips that signature.
        return null
    }

    companion object {
        private val TAG = AutoVerifyOtp::class.java.simpleName
        private const val DBG = false

        private const val HASH_TYPE = "SHA-256"
        private const val NUM_HASHED_BYTES = 9
        private const val NUM_BASE64_CHAR = 11
    }
}
