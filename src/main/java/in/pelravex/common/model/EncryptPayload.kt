/*
 * JSON envelope for encrypted bodies, in which the Kotlin field length is serialized as
 * padding_length.
 */
package `in`.pelravex.common.model

import com.google.gson.annotations.SerializedName

data class EncryptPayload(
    @SerializedName("padding_length")
    val length: String,
    @SerializedName("ciphertext")
    val ciphertext: String,
    @SerializedName("iv")
    val iv: String
)
