package `in`.pelravex.common.crypto

import android.util.Base64
import javax.crypto.spec.SecretKeySpec

/**
 * The AES key of the encrypted request and response bodies, and the Base64 decoding of their
 * fields (iv, ciphertext).
 */
class AesCipher(val secretKeySpec: SecretKeySpec) {

    fun decodeBase64(value: String): ByteArray = Base64.decode(value, Base64.NO_WRAP)
}
