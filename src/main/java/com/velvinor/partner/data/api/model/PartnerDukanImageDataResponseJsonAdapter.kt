/*
 * Converts PartnerDukanImageDataResponse to and from a JSON object that has one required integer
 * key, "code". Reading skips any other keys, rejects a null code at once and rejects a missing
 * code after the object closes. Writing always emits exactly that one key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerDukanImageDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartnerDukanImageDataResponse>() {

    private val options = JsonReader.Options.of("code")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * code starts as null so that a missing key can be told apart from a present one; if the key
     * repeats, the last value is kept.
     */
    override fun fromJson(reader: JsonReader): PartnerDukanImageDataResponse {
        var code: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown keys and their values are discarded, so a response with extra fields
                    // still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PartnerDukanImageDataResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    /**
     * A null value is rejected here and must be handled through nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: PartnerDukanImageDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PartnerDukanImageDataResponse)"
    }
}
