/*
 * Reads and writes SchemeRequest as a JSON object with one integer key, scheme_index, using
 * Moshi's streaming API. fromJson scans every key, keeps the value of scheme_index and skips the
 * rest, then fails with missingProperty if that key never appeared. toJson writes that single key
 * and rejects a null request.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SchemeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SchemeRequest>() {
    val options: JsonReader.Options = JsonReader.Options.of("scheme_index")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "schemeIndex")

    override fun fromJson(reader: JsonReader): SchemeRequest {
        var schemeIndex: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for scheme_index fails at once; if the key repeats, the last
                // value wins, so {"scheme_index":1,"scheme_index":3} yields 3.
                0 -> schemeIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schemeIndex", "scheme_index", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SchemeRequest(
            schemeIndex = schemeIndex ?: throw Util.missingProperty("schemeIndex", "scheme_index", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SchemeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scheme_index"); intAdapter.toJson(writer, value.schemeIndex)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SchemeRequest)"
}
