/*
 * Converts OrderSummaryData to and from a JSON object whose only recognised key is "cart_details".
 * Reading walks the object key by key and hands that key's value to a CartDetails adapter obtained
 * from the Moshi instance. Every other key is skipped. Writing emits the single key back.
 */
package com.velvinor.partner.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderSummaryDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderSummaryData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cart_details")

    private val nullableCartDetailsAdapter: JsonAdapter<CartDetails?> =
        moshi.adapter(CartDetails::class.java, emptySet(), "cartDetails")

    override fun fromJson(reader: JsonReader): OrderSummaryData {
        var cartDetails: CartDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known name in options, or -1 for anything else. A
            // repeated cart_details key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> cartDetails = nullableCartDetailsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OrderSummaryData(
            cartDetails = cartDetails
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderSummaryData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart_details")
        nullableCartDetailsAdapter.toJson(writer, value.cartDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderSummaryData)"
}
