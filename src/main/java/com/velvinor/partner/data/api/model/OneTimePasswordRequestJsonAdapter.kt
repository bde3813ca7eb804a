/*
 * Reads and writes OneTimePasswordRequest as a JSON object with the keys "origin" and
 * "phoneNumber". Reading matches keys against a fixed option list and skips unknown ones. It also
 * tracks in a bit mask whether "origin" appeared, and that mask chooses between the plain
 * constructor and a cached reflected one that fills in origin's default. Writing emits both keys
 * in a fixed order and rejects a null value.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OneTimePasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OneTimePasswordRequest>() {
    /**
     * selectName returns each key's index in this list, so 0 is "origin" and 1 is "phoneNumber",
     * matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("origin", "phoneNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "origin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "phoneNumber")

    /**
     * Filled lazily the first time defaults are needed; volatile so other threads see it, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OneTimePasswordRequest>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OneTimePasswordRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): OneTimePasswordRequest {
        var origin: String? = null
        var phoneNumber: String? = null
        // Starting at -1 sets every bit; bit 0 still set after the loop means "origin" was never
        // read.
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
                    origin = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so {"origin":null,...} passes
                    // null to the constructor instead of its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // unexpectedNull covers a key that is present with a null value, while
                    // missingProperty below covers an absent key.
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                            "phoneNumber", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"phoneNumber":"x"} leaves mask0 at -1, which differs from 0xfffffffe, so the
        // reflected constructor runs and applies origin's default.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OneTimePasswordRequest(
                    origin = origin,
                    phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber",
                            "phoneNumber", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?:
            OneTimePasswordRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                    origin,
                    phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OneTimePasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("origin")
        nullableStringAdapter.toJson(writer, value.origin)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
