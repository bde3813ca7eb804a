/*
 * Converts a JSON object with one required "data" field to and from ShopStatusResponse, handing
 * the nested value to Moshi's adapter for ShopStatusData. Reading matches names against the
 * options table, skips unknown names with their values, and throws if "data" is null or never
 * seen. Writing rejects a null response and always emits exactly that one field.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShopStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShopStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val shopStatusDataAdapter: JsonAdapter<ShopStatusData> =
        moshi.adapter(ShopStatusData::class.java, emptySet(), "data")

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("ShopStatusResponse").append(')') }

    override fun fromJson(reader: JsonReader): ShopStatusResponse {
        var data: ShopStatusData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, while a key that never appears is
                // caught only after endObject; a repeated key keeps its last value.
                0 -> data = shopStatusDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShopStatusResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShopStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        shopStatusDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
