/*
 * Converts between a JSON object with the keys "message", "data" and "code" and a
 * PelraVexTokenResponse, using Moshi. fromJson reads the object once, matches each key to an index
 * in the options table and keeps the values in locals. It builds the response only after the
 * object is closed. The message and data values must be present and non-null, while code may be
 * absent or null. toJson writes the same three keys in a fixed order, passing each value to a
 * nested adapter that the Moshi instance supplies at construction.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PelraVexTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PelraVexTokenResponse>() {
    /**
     * The index order is what the when branches in fromJson rely on: 0 is "message", 1 is "data"
     * and 2 is "code".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val pelraVexTokenDataAdapter: JsonAdapter<PelraVexTokenData> =
        moshi.adapter(PelraVexTokenData::class.java, emptySet(), "pelraVexData")

    /**
     * The boxed Integer type lets a JSON null for code be read as a Kotlin null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    override fun fromJson(reader: JsonReader): PelraVexTokenResponse {
        var message: String? = null
        var pelraVexData: PelraVexTokenData? = null
        var code: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "message": null fails here, naming both the property and the
                    // JSON key, and is not treated like a missing key.
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                }

                1 -> pelraVexData = pelraVexTokenDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pelraVexData",
                    "data", reader)

                2 -> {
                    code = nullableIntAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are consumed with their values, so extra fields are ignored and
                    // the loop continues; a repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty here; a missing code just
        // stays null.
        return PelraVexTokenResponse(message ?: throw Util.missingProperty("message", "message",
            reader),
            pelraVexData ?: throw Util.missingProperty("pelraVexData", "data", reader),
            code)
    }

    override fun toJson(writer: JsonWriter, value: PelraVexTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        pelraVexTokenDataAdapter.toJson(writer, value.pelraVexData)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PelraVexTokenResponse)"
}
