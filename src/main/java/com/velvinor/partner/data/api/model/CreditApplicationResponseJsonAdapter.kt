/*
 * Converts CreditApplicationResponse to and from a JSON object with one known key, id, which is
 * stored as creditInfoId. fromJson parses the integer through Moshi's Int adapter and skips every
 * other name and value. After the object closes, it fails if id never appeared. toJson writes only
 * id.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditApplicationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditApplicationResponse>() {
    /**
     * Index 0 means the name id, and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "creditInfoId")

    override fun toString(): String = "GeneratedJsonAdapter(CreditApplicationResponse)"

    override fun fromJson(reader: JsonReader): CreditApplicationResponse {
        reader.beginObject()
        var creditInfoId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"id":17,"status":"ok"} gives creditInfoId 17 after skipping
                // status. {"id":null} throws here.
                0 -> creditInfoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "creditInfoId", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without id fails here, and the error names both the property creditInfoId and the
        // JSON key id.
        return CreditApplicationResponse(
            creditInfoId = creditInfoId ?: throw Util.missingProperty("creditInfoId", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditApplicationResponse?) {
        // Null cannot be written directly, so wrap the adapter with nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
                    )
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.creditInfoId)
        writer.endObject()
    }
}
