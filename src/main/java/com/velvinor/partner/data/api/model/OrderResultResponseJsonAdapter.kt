/*
 * Unwraps the data object of an order response and hands its contents to the OrderResultData
 * adapter taken from moshi. It fails if data is null or absent, and toJson writes the same
 * single-key wrapper back.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class OrderResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResultResponse>() {

    private val options = JsonReader.Options.of(
        "data"
    )

    /**
     * Fetched once when this adapter is built, so a failed lookup surfaces at construction rather
     * than on the first read.
     */
    private val orderResultDataAdapter: JsonAdapter<OrderResultData> =
        moshi.adapter(OrderResultData::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(${"OrderResultResponse"})"

    override fun fromJson(reader: JsonReader): OrderResultResponse {
        // The name data_ is the property name reported by unexpectedNull and missingProperty.
        var data_: OrderResultData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data_ = orderResultDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)

                -1 -> {
                    // Other top-level keys in the response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderResultResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderResultResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("data")
        orderResultDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
