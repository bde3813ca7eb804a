/*
 * Turns an encrypted JSON response into T. It parses the body as an EncryptPayload, decrypts the
 * ciphertext with AES/CBC using the payload's IV and the constructor's key, trims a dash marker,
 * then reads the plaintext with the given adapter. The AesCipher field supplies the key spec and
 * Base64 decoding, while a new Cipher is made on every call.
 */
package `in`.pelravex.common.network.converters

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import `in`.pelravex.common.crypto.AesCipher
import `in`.pelravex.common.model.EncryptPayload
import java.io.StringReader
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.ResponseBody
import retrofit2.Converter

internal class DecryptResponseConverter<T>(
    secretKey: String,
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    private val cipher = AesCipher(SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "AES"))

    override fun convert(body: ResponseBody): T {
        val encryptedRawResponse: String = body.string()
        val encryptedResponse: EncryptPayload =
            gson.fromJson(encryptedRawResponse, EncryptPayload::class.java)

        val ciphertext: String = encryptedResponse.ciphertext
        val iv: String = encryptedResponse.iv

        // A fresh Cipher per call keeps cipher state from being shared between responses.
        val cipher = Cipher.getInstance("AES/CBC/ZeroBytePadding")
        cipher.init(Cipher.DECRYPT_MODE, this.cipher.secretKeySpec, IvParameterSpec(this.cipher.decodeBase64(iv)))
        val decryptedBytes = cipher.doFinal(this.cipher.decodeBase64(ciphertext))
        var decryptedRawResponse = String(decryptedBytes, Charsets.UTF_8)

        // Cut the response before the last run of paddingLength '-' characters
        val paddingLength: Int = encryptedResponse.length.toIntOrNull() ?: 0
        // A missing or non-numeric padding_length becomes 0 and skips trimming. With 3 the marker
        // is "---", and everything from its last occurrence onward is dropped.
        if (paddingLength > 0) {
            var paddingData = ""
            for (i in 0 until paddingLength) {
                paddingData = "$paddingData-"
            }

            val positionOfLastString: Int = decryptedRawResponse.lastIndexOf(paddingData)
            if (positionOfLastString != -1) {
                decryptedRawResponse = decryptedRawResponse.substring(0, positionOfLastString)
            }
        }

        val jsonReader = gson.newJsonReader(StringReader(decryptedRawResponse))
        val result: T
        try {
            result = adapter.read(jsonReader)
            // Trailing content after the value fails the conversion, and the body is closed either
            // way once parsing starts.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
        } finally {
            body.close()
        }
        return result
    }
}
