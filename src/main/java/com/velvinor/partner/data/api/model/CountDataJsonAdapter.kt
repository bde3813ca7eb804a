/*
 * Reads and writes CountData as a JSON object with the single key cart_items_count. fromJson scans
 * every name and parses the known key through Moshi's Int adapter. It skips other names together
 * with their values. Only after endObject does it check that the count arrived. toJson writes the
 * one key back.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cart_items_count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "cartItemCount")

    override fun toString(): String = "GeneratedJsonAdapter(CountData)"

    override fun fromJson(reader: JsonReader): CountData {
        reader.beginObject()
        var cartItemCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With {"cart_items_count":2,"cart_items_count":4} the last value wins, giving 4.
                // A JSON null throws here.
                0 -> cartItemCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cartItemCount", "cart_items_count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object that lacks the key, such as {}, fails here rather than defaulting to zero.
        return CountData(
            cartItemCount = cartItemCount ?:
                    throw Util.missingProperty("cartItemCount", "cart_items_count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CountData?) {
        // Writing null is refused, so use nullSafe() for nullable counts.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart_items_count")
        intAdapter.toJson(writer, value.cartItemCount)
        writer.endObject()
    }
}
