/*
 * Reads and writes OneTimePasswordResponse as a JSON object with the keys "registered" and
 * "otp_sent". Reading skips unknown keys and fails on a null or missing "otp_sent". A bit mask
 * records whether "registered" appeared, and it decides between the plain constructor and a cached
 * reflected one that applies the default null. Writing emits both keys in a fixed order.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OneTimePasswordResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OneTimePasswordResponse>() {
    /**
     * Index 0 is "registered" and 1 is "otp_sent", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("registered", "otp_sent")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isRegistered")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isOtpSent")

    /**
     * Looked up on first need and reused; volatile so the cached value is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<OneTimePasswordResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OneTimePasswordResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OneTimePasswordResponse {
        var isRegistered: Boolean? = null
        var isOtpSent: Boolean? = null
        // Bit 0 stays set until "registered" is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isRegistered = nullableBooleanAdapter.fromJson(reader)
                    // Cleared even for an explicit null, so {"registered":null,"otp_sent":true}
                    // takes the direct constructor with null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isOtpSent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOtpSent",
                            "otp_sent", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"otp_sent":false} leaves mask0 at -1, so the reflected path runs and
        // isRegistered gets its default.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OneTimePasswordResponse(
                    isRegistered = isRegistered,
                    isOtpSent = isOtpSent ?: throw Util.missingProperty("isOtpSent", "otp_sent", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?:
            OneTimePasswordResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                    isRegistered,
                    isOtpSent ?: throw Util.missingProperty("isOtpSent", "otp_sent", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OneTimePasswordResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registered")
        nullableBooleanAdapter.toJson(writer, value.isRegistered)
        writer.name("otp_sent")
        booleanAdapter.toJson(writer, value.isOtpSent)
        writer.endObject()
    }
}
