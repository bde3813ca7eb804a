/*
 * Serializes T to JSON with the given adapter, encrypts those UTF-8 bytes with
 * AES/CBC/PKCS5Padding under a new random IV, and wraps the encoded ciphertext and IV in an
 * EncryptPayload. That payload is sent as a JSON request body, and its padding_length is always
 * "0".
 */
package `in`.pelravex.common.network.converters

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import `in`.pelravex.common.crypto.AesCipher
import `in`.pelravex.common.model.EncryptPayload
import `in`.pelravex.common.utils.CommonUtil
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.StringWriter
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import okio.ByteString.Companion.toByteString
import retrofit2.Converter

internal class EncryptRequestConverter<T>(
    secretKey: String,
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    companion object {
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
        val TAG : String = EncryptRequestConverter::class.java.simpleName
    }

    private val cipher = AesCipher(SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "AES"))

    private val secureRandom = SecureRandom()

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the writer flushes the JSON into the buffer, since reading earlier could miss
        // buffered characters.
        jsonWriter.close()
        val byteArray = buffer.readByteArray()
        val iv = getIV()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The IV is kept as an encoded string, which is decoded here for the cipher and put
        // unchanged into the payload.
        cipher.init(Cipher.ENCRYPT_MODE, this.cipher.secretKeySpec, IvParameterSpec(this.cipher.decodeBase64(iv)))
        val encryptedBytes = cipher.doFinal(byteArray)
        // A null encoding result is sent as an empty ciphertext.
        val encrypted = CommonUtil.getBase64Encode(encryptedBytes) ?: ""
        val encryptPayload = EncryptPayload(
            "0",
            encrypted,
            iv
        )
        val finalPayloadGSON = gson.newBuilder()
            .disableHtmlEscaping()
            .create()

        val stringWriter = StringWriter()
        try {
            finalPayloadGSON.toJson(
                encryptPayload,
                EncryptPayload::class.java,
                finalPayloadGSON.newJsonWriter(stringWriter)
            )
        } catch (e: IOException) {
            throw JsonIOException(e)
        }
        val payloadJson = stringWriter.toString()

        return payloadJson.toByteArray(Charsets.UTF_8).toByteString(0, payloadJson.length)
            .toRequestBody(JSON_MEDIA_TYPE)
    }

    // Base64 of 16 random characters in the range '0'..'z'
    private fun getIV(): String {
        val length = 16
        val source = CharArray(length)
        for (i in 0 until length) {
            // nextInt(75) gives 0..74, so the codes run 48..122.
            source[i] = (48 + secureRandom.nextInt(123 - 48)).toChar()
        }
        return CommonUtil.getBase64Encode(String(source))
    }
}
