/*
 * Converts PhoneNumberVerificationResponse to and from a JSON object whose single key, match, maps
 * onto isMatching. Reading uses Moshi's Boolean adapter for that key, skips all other keys, and
 * requires match to be present and non-null. Writing emits just that key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumberVerificationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhoneNumberVerificationResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "match")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isMatching")

    override fun fromJson(reader: JsonReader): PhoneNumberVerificationResponse {
        var isMatching: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The Boolean adapter reads a JSON true or false; a JSON null is caught by the
                    // check below.
                    isMatching = booleanAdapter.fromJson(reader)
                    if (isMatching == null) {
                        throw Util.unexpectedNull("isMatching", "match", reader)
                    }
                }
                -1 -> {
                    // Other keys are skipped, so {"match":true,"extra":1} yields isMatching =
                    // true.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty object {} leaves isMatching null and throws here.
        if (isMatching == null) {
            throw Util.missingProperty("isMatching", "match", reader)
        }
        return PhoneNumberVerificationResponse(isMatching)
    }

    override fun toJson(writer: JsonWriter, value_: PhoneNumberVerificationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("match")
        booleanAdapter.toJson(writer, value_.isMatching)
        writer.endObject()
    }

    /**
     * Here the label is 21 + 31 + 1 = 53 characters, exactly the presized capacity.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("PhoneNumberVerificationResponse")
                .append(')')
    }
}
