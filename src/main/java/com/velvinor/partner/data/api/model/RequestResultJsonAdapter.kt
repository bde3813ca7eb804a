/*
 * Converts between the JSON object keyed "number_of_request_created" and RequestResult, in both
 * directions. fromJson walks the object's names against one options table and keeps the last value
 * seen. It only builds the result after the whole object is consumed. toJson writes the single
 * field back under the same key.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestResult>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("number_of_request_created")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "numberOfRequest")

    /**
     * Duplicate keys overwrite earlier ones. For example, {"number_of_request_created": 2, "x":
     * true} yields RequestResult(2) with "x" skipped, while {} throws missingProperty after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): RequestResult {
        var numberOfRequest: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here rather than later, so null and absence give
                // different errors.
                0 -> numberOfRequest = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("numberOfRequest",
                            "number_of_request_created", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RequestResult(
            numberOfRequest = numberOfRequest ?: throw Util.missingProperty("numberOfRequest",
                    "number_of_request_created", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestResult?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("number_of_request_created")
        intAdapter.toJson(writer, value.numberOfRequest)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RequestResult").append(')')
    }
}
