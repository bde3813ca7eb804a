/*
 * Converts ShopResponse to and from a JSON object with a single data key, delegating its value to
 * the ShopRetailerData adapter. Because data has no default, fromJson calls the constructor
 * directly and throws rather than filling in anything.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val shopRetailerDataAdapter: JsonAdapter<ShopRetailerData> =
        moshi.adapter(ShopRetailerData::class.java, emptySet(), "data")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("ShopResponse").append(')') }

    override fun fromJson(reader: JsonReader): ShopResponse {
        var data: ShopRetailerData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for data is rejected here, separately from the key
                    // being absent.
                    data = shopRetailerDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the payload
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing data key throws here. If data appears twice, the later value overwrites the
        // earlier one.
        return ShopResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShopResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        shopRetailerDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
